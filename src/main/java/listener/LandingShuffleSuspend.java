/*
 * Coroutine loop that cycles the app icon on the landing screen. Each pass removes a random entry
 * from apps, shows its icon in ivApp and waits 600 ms. It stops once the activity is destroyed or
 * the list is null or empty. The label field is the resume point, and the list is shared with the
 * caller and emptied in place.
 */
package listener;

import kotlin.ResultKt;

import com.tools.app.manager.simple.ui.clean.LandingActivity;

import app.codec.XorDecoder;
import app.deviceinfo.AppEntry;
import kotlinx.coroutines.DelayKt;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Random;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.tools.app.manager.simple.ui.clean.LandingActivity$loopShowApps$1", f = "LandingActivity.kt", l = 137, m = "invokeSuspend")
public final class LandingShuffleSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final LandingActivity activity;
    /**
     * Changed in place: after a full run the list passed in is empty.
     */
    public final ArrayList<AppEntry> apps;
    public int label;

    public LandingShuffleSuspend(LandingActivity landingActivity, ArrayList<AppEntry> arrayList, kotlin.coroutines.Continuation<? super LandingShuffleSuspend> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = landingActivity;
        this.apps = arrayList;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LandingShuffleSuspend(this.activity, this.apps, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return new LandingShuffleSuspend(this.activity, this.apps, continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Labels 0 and 1 follow the same path, because the loop checks its condition again on
        // every resume.
        if (i != 0 && i != 1) {
            throw new IllegalStateException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(result);
        // show a random remaining app icon every 600 ms until the list runs out
        while (!this.activity.destroyed && this.apps != null && !this.apps.isEmpty()) {
            // nextInt(size) picks an index from 0 to size-1. With 5 entries left it picks one of
            // 0..4 and the list shrinks to 4, so each entry is shown once.
            Object remove = this.apps.remove(new Random().nextInt(this.apps.size()));
            LandingActivity.getBinding(this.activity).ivApp.setImageDrawable(((AppEntry) remove).icon);
            this.label = 1;
            // After a suspension, invokeSuspend is re-entered with label 1 and the while condition
            // runs again, so destroying the activity during the wait ends the loop.
            if (DelayKt.delay(600L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
