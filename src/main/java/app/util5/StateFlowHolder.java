package app.util5;

/**
 * Four flow pairs. Each read-only SharedFlow wraps the MutableSharedFlow created just before it; they hold no first
 * value, so a collector gets only what is emitted.
 */
public abstract class StateFlowHolder {
    public static final kotlinx.coroutines.flow.MutableSharedFlow<Object> sourceFlow;
    public static final kotlinx.coroutines.flow.SharedFlow<Object> sourceState;

    public static final kotlinx.coroutines.flow.MutableSharedFlow<Object> mediaFlow;
    public static final kotlinx.coroutines.flow.SharedFlow<Object> mediaState;

    public static final kotlinx.coroutines.flow.MutableSharedFlow<Object> historyFlow;
    public static final kotlinx.coroutines.flow.SharedFlow<Object> historyState;

    public static final kotlinx.coroutines.flow.MutableSharedFlow<Object> userFlow;
    public static final kotlinx.coroutines.flow.SharedFlow<Object> userState;

    static {
        kotlinx.coroutines.flow.MutableSharedFlow<Object> sourceStateTemp = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        kotlinx.coroutines.flow.SharedFlow<Object> sourceStateFlowTemp = kotlinx.coroutines.flow.FlowKt.asSharedFlow(sourceStateTemp);

        kotlinx.coroutines.flow.MutableSharedFlow<Object> mediaStateTemp = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        kotlinx.coroutines.flow.SharedFlow<Object> mediaStateFlowTemp = kotlinx.coroutines.flow.FlowKt.asSharedFlow(mediaStateTemp);

        kotlinx.coroutines.flow.MutableSharedFlow<Object> historyStateTemp = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        kotlinx.coroutines.flow.SharedFlow<Object> historyStateFlowTemp = kotlinx.coroutines.flow.FlowKt.asSharedFlow(historyStateTemp);

        kotlinx.coroutines.flow.MutableSharedFlow<Object> userStateTemp = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        kotlinx.coroutines.flow.SharedFlow<Object> userStateFlowTemp = kotlinx.coroutines.flow.FlowKt.asSharedFlow(userStateTemp);

        // Fields are assigned only after all four pairs are built. Each Flow and State field must
        // come from the same pair.
        sourceFlow = sourceStateTemp;
        sourceState = sourceStateFlowTemp;
        
        mediaFlow = mediaStateTemp;
        mediaState = mediaStateFlowTemp;

        historyFlow = historyStateTemp;
        historyState = historyStateFlowTemp;

        userFlow = userStateTemp;
        userState = userStateFlowTemp;
    }

    /**
     * The groups' hearts: the plain id of the group each heart is for, collected by the group chat's
     * like view (the same pair as historyFlow, so it is set after the static block).
     */
    public static final kotlinx.coroutines.flow.SharedFlow<Object> events = historyState;

    /** The connection events that AwaitChatSession waits on. */
    public static kotlinx.coroutines.flow.SharedFlow<Object> getUserState() {
        return userState;
    }
}
