package analytics;

import androidx.biometric.w_2;

import app.codec.XorDecoder;

import app.coroutines.context.ResumeHandle;

import app.net2.HttpClient;

import app.net2.ResponseCallback;

import calls.RemoteCall;

import functions.TwoArgFunction;

import http.HttpEngine;
import http.PrimaryRef;
import http.ResponseContent;
import http.SecondaryRef;

import suspension.SourceInfo;
import suspension.SuspendBlock;

import ye.n_2;

@SourceInfo(c = "com.tools.app.manager.simple.admin.EventBase$obtainIpInfo$1", f = "EventBase.kt", l = {}, m = "invokeSuspend")
public final class IpInfoFetchJob extends SuspendBlock implements TwoArgFunction {
    @Override
    public Object invoke(Object obj, Object obj2) {
        return new IpInfoFetchJob((ResumeHandle) obj2).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w_2.h(obj);
        String url = XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        HttpClient httpClient = HttpClient.getInstance();
        ResponseCallback callback = new IpInfoCallback();
        SecondaryRef.Builder builder = new SecondaryRef.Builder();
        builder.url(url);
        PrimaryRef response = null;
        try {
            HttpEngine engine = httpClient.client;
            SecondaryRef request = builder.build();
            response = new RemoteCall(engine, request, false).execute();
            int code = response.code;
            if (code == 200) {
                ResponseContent body = response.body;
                callback.onSuccess(code, body != null ? body.readText() : null);
            } else {
                ResponseContent body = response.body;
                if (body != null) {
                    body.readText();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (response != null) {
                ResponseContent body = response.body;
                if (body != null) {
                    body.close();
                }
            }
        }
        return n_2.a;
    }

    public IpInfoFetchJob(ResumeHandle<? super IpInfoFetchJob> completion) {
        super(2, (ResumeHandle) completion);
    }

    @Override
    public final ResumeHandle<n_2> create(Object obj, ResumeHandle<?> completion) {
        return (ResumeHandle<n_2>) (ResumeHandle) new IpInfoFetchJob((ResumeHandle) completion);
    }
}
