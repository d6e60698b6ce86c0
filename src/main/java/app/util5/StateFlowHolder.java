package app.util5;

/**
 * Four flow pairs. Each read-only StateFlow wraps the MutableStateFlow created just before it.
 */
public abstract class StateFlowHolder {
    public static final kotlinx.coroutines.flow.MutableStateFlow<Object> sourceFlow;
    public static final kotlinx.coroutines.flow.StateFlow<Object> sourceState;

    public static final kotlinx.coroutines.flow.MutableStateFlow<Object> mediaFlow;
    public static final kotlinx.coroutines.flow.StateFlow<Object> mediaState;

    public static final kotlinx.coroutines.flow.MutableStateFlow<Object> historyFlow;
    public static final kotlinx.coroutines.flow.StateFlow<Object> historyState;

    public static final kotlinx.coroutines.flow.MutableStateFlow<Object> userFlow;
    public static final kotlinx.coroutines.flow.StateFlow<Object> userState;

    static {
        kotlinx.coroutines.flow.MutableStateFlow<Object> sourceStateTemp = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        kotlinx.coroutines.flow.StateFlow<Object> sourceStateFlowTemp = kotlinx.coroutines.flow.FlowKt.asStateFlow(sourceStateTemp);

        kotlinx.coroutines.flow.MutableStateFlow<Object> mediaStateTemp = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        kotlinx.coroutines.flow.StateFlow<Object> mediaStateFlowTemp = kotlinx.coroutines.flow.FlowKt.asStateFlow(mediaStateTemp);

        kotlinx.coroutines.flow.MutableStateFlow<Object> historyStateTemp = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        kotlinx.coroutines.flow.StateFlow<Object> historyStateFlowTemp = kotlinx.coroutines.flow.FlowKt.asStateFlow(historyStateTemp);

        kotlinx.coroutines.flow.MutableStateFlow<Object> userStateTemp = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        kotlinx.coroutines.flow.StateFlow<Object> userStateFlowTemp = kotlinx.coroutines.flow.FlowKt.asStateFlow(userStateTemp);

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

}
