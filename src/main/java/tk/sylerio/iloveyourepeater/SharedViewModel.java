/*
 * Holds one generated message string, empty until set, so components sharing this model can pass
 * it along.
 */
package tk.sylerio.iloveyourepeater;

import androidx.lifecycle.ViewModel;

public class SharedViewModel extends ViewModel {
    String generatedMessage = "";

    public void receveDataInViewModel(String message) {
        this.generatedMessage = message;
    }

    public String generatedMsg() {
        return this.generatedMessage;
    }
}
