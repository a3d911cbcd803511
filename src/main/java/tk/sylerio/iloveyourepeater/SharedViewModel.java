package tk.sylerio.iloveyourepeater;

import androidx.lifecycle.ViewModel;

/**
 * Holds the last generated message so fragments of the same activity can read it; starts empty.
 */
public class SharedViewModel extends ViewModel {
    String pm = "";

    public void receveDataInViewModel(String str) {
        this.pm = str;
    }

    public String generatedMsg() {
        return this.pm;
    }
}
