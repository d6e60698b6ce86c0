package app.chat.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import app.util5.AppGlobals;

// Coroutine for formatting number text with optional grouping
public final class PromptSettingRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final boolean enabled;
    public final String text;
    public final boolean flag;
    
    public PromptSettingRequest(boolean enabled, String text, boolean flag, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.text = text;
        this.flag = flag;
    }
    
    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // The copy keeps all three captured values; the value argument is ignored.
        return new PromptSettingRequest(enabled, text, flag, completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PromptSettingRequest) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        
        // Both branches below take cleaned, never the raw text.
        String cleaned = StringsKt.replace(text, ".0", "", false);
        
        // enabled (a group) selects the group or the contact notification setting; flag (prompt) is passed to whichever one
        // runs.
        if (enabled) {
            return AppGlobals.instance.setGroupPrompt(cleaned, flag);
        } else {
            return AppGlobals.instance.setContactPrompt(cleaned, flag);
        }
    }
}
