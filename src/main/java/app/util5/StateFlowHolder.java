package app.util5;

/**
 * Four flow pairs. Each F_2 wraps the J_2 created just before it.
 */
public abstract class StateFlowHolder {
    public static final app.flow.internal.J_2 sourceFlow;
    public static final app.flow.internal.F_2 sourceState;

    public static final app.flow.internal.J_2 mediaFlow;
    public static final app.flow.internal.F_2 mediaState;

    public static final app.flow.internal.J_2 historyFlow;
    public static final app.flow.internal.F_2 historyState;

    public static final app.flow.internal.J_2 userFlow;
    public static final app.flow.internal.F_2 userState;

    static {
        app.flow.internal.J_2 sourceStateTemp = app.flow.internal.K_2.a();
        app.flow.internal.F_2 sourceStateFlowTemp = new app.flow.internal.F_2(sourceStateTemp);

        app.flow.internal.J_2 mediaStateTemp = app.flow.internal.K_2.a();
        app.flow.internal.F_2 mediaStateFlowTemp = new app.flow.internal.F_2(mediaStateTemp);

        app.flow.internal.J_2 historyStateTemp = app.flow.internal.K_2.a();
        app.flow.internal.F_2 historyStateFlowTemp = new app.flow.internal.F_2(historyStateTemp);

        app.flow.internal.J_2 userStateTemp = app.flow.internal.K_2.a();
        app.flow.internal.F_2 userStateFlowTemp = new app.flow.internal.F_2(userStateTemp);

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
