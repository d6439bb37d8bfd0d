// Stand-in for the Fabric Answers analytics service, which no registry here serves:
// events are written to the Android log instead of being sent.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers answers = new Answers();

    public static Answers getInstance() {
        return answers;
    }

    public void logAddToCart(AddToCartEvent event) {
        Log.i("Answers", "addToCart " + event.getAtributos());
    }
}
