/*
 * Saves an on/off prompt flag for either a group or a contact through AppGlobals.instance, keyed
 * by an id with every ".0" removed. invoke builds a new instance through create and runs
 * invokeSuspend once with Unit. The body has no suspending call, and the coroutine's result is
 * whatever the chosen setter returns.
 */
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

// Coroutine that saves a group's or contact's notification-prompt setting
public final class PromptSettingRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    
    /**
     * Chooses the target: true for the group setting, false for the contact setting.
     */
    public final boolean isGroup;
    public final String id;
    /**
     * The flag value passed to the setter.
     */
    public final boolean prompt;
    
    public PromptSettingRequest(boolean isGroup, String id, boolean prompt, Continuation completion) {
        // Arity 2 matches Function2: scope and continuation.
        super(2, completion);
        this.isGroup = isGroup;
        this.id = id;
        this.prompt = prompt;
    }
    
    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new PromptSettingRequest(isGroup, id, prompt, completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PromptSettingRequest) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value; started with Unit.
        ResultKt.throwOnFailure(result);
        
        // Both branches below take cleaned, never the raw id.
        String cleaned = StringsKt.replace(id, ".0", "", false);
        
        // isGroup selects the group or the contact notification setting; prompt is passed to whichever one
        // runs.
        if (isGroup) {
            // The setter's return value becomes the coroutine's result.
            return AppGlobals.instance.setGroupPrompt(cleaned, prompt);
        } else {
            return AppGlobals.instance.setContactPrompt(cleaned, prompt);
        }
    }
}
