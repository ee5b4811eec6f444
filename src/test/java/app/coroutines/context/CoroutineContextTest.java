/*
 * Tests the coroutine context type: combining with plus, lookup with get, removal with minusKey
 * and ordered traversal with fold. Two plain elements with their own keys check replacement and
 * ordering. A stub interceptor checks that an element under ContinuationInterceptorKey always ends
 * up last.
 */
package app.coroutines.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.junit.Test;

public class CoroutineContextTest {
    /**
     * Each anonymous subclass is a separate key object, so Name and Job elements take different
     * slots in a context.
     */
    static final CoroutineContext.Key<Name> NAME = new CoroutineContext.Key<Name>() {};
    static final CoroutineContext.Key<Job> JOB = new CoroutineContext.Key<Job>() {};

    static final class Name extends AbstractCoroutineContextElement {
        Name() { super(NAME); }
    }

    static final class Job extends AbstractCoroutineContextElement {
        Job() { super(JOB); }
    }

    /**
     * Registers under ContinuationInterceptorKey; its two methods are left empty because the tests
     * only check where it sits in the context.
     */
    static final class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        Interceptor() { super(ContinuationInterceptor.ContinuationInterceptorKey.INSTANCE); }

        public void releaseContinuation(Continuation<?> continuation) {}

        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) { return null; }
    }

    private static List<Object> elements(CoroutineContext context) {
        // Folds from a new list and appends each element in visiting order, turning a context into
        // a list that can be compared with assertEquals.
        return context.fold(new ArrayList<>(), (list, element) -> { list.add(element); return list; });
    }

    @Test
    public void plusMinusKeyAndFold() {
        Name name = new Name();
        Job job = new Job();
        Job otherJob = new Job();
        CoroutineContext context = name.plus(job);
        assertSame(name, context.get(NAME));
        assertSame(job, context.get(JOB));
        assertEquals(Arrays.asList(name, job), elements(context));
        // Removing NAME from a two-element context returns the remaining Job element itself, not a
        // wrapper that holds it.
        assertSame(job, context.minusKey(NAME));
        assertSame(EmptyContext.INSTANCE, context.minusKey(NAME).minusKey(JOB));
        // Adding an element whose key is already present replaces it in its old place: name stays
        // first and otherJob takes job's slot.
        assertEquals(Arrays.asList(name, otherJob), elements(context.plus(otherJob)));
        // Combining with EmptyContext on either side returns the same element instance.
        assertSame(name, name.plus(EmptyContext.INSTANCE));
        assertSame(name, EmptyContext.INSTANCE.plus(name));
        assertNull(EmptyContext.INSTANCE.get(NAME));
    }

    @Test
    public void interceptorStaysOutermost() {
        Interceptor interceptor = new Interceptor();
        Name name = new Name();
        Job job = new Job();
        // However the interceptor is added, it is visited last: adding it before job still yields
        // name, job, interceptor.
        assertEquals(Arrays.asList(name, interceptor), elements(interceptor.plus(name)));
        assertEquals(Arrays.asList(name, job, interceptor), elements(name.plus(interceptor).plus(job)));
        assertSame(interceptor, name.plus(interceptor).plus(job).get(ContinuationInterceptor.ContinuationInterceptorKey.INSTANCE));
    }
}
