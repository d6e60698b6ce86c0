/*
 * Observer that keeps an index given at construction. update reads that index and does nothing
 * else, and the two private handlers have empty bodies.
 */
package app.util5;

import java.util.Observable;
import java.util.Observer;

public class IndexedObserver implements Observer {
    public final int index;

    public IndexedObserver(int index) {
        // Set once and final, so one observer keeps its index for life.
        this.index = index;
    }

    @Override
    public void update(Observable o, Object arg) {
        int i = this.index;
    }

    private void onSourceChanged(Observable o, Object arg) {

    }

    private void onSourceRefresh(Observable o, Object arg) {

    }
}
