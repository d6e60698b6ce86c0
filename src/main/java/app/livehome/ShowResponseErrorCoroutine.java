/*
 * Coroutine body that reports a failed response to the user. It takes the owning view model's
 * Application and passes it, with the response code, to ChatMessageHelper.showErrorToast. The body
 * returns Unit, and invoke also returns Unit whatever the body produced.
 */
package app.livehome;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import android.app.Application;

import app.chatmessage.ChatMessageHelper;

import com.py.hichat.base.ResponseBean;

import kotlinx.coroutines.CoroutineScope;

public final class ShowResponseErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveStreamListViewModel owner;
    /**
     * The response is fixed at construction and carried into every copy made by create.
     */
    public final ResponseBean response;

    public ShowResponseErrorCoroutine(LiveStreamListViewModel liveStreamListViewModel, ResponseBean responseBean, Continuation continuation) {
        super(2, continuation);
        this.owner = liveStreamListViewModel;
        this.response = responseBean;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowResponseErrorCoroutine(this.owner, this.response, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The Application comes from the owner at run time rather than being stored, so the
        // coroutine keeps only the view model and the response.
        Application application = this.owner.getApplication();
        ChatMessageHelper.showErrorToast(this.response.getCode(), application);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((ShowResponseErrorCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        // invoke runs a new copy built by create with the same owner and response, and ignores
        // that copy's return value in favour of Unit.
        return Unit.INSTANCE;
    }
}
