/*
 * Stand-in for the tutorial-overlay (showcase) library that this project wraps as ClingHost and
 * ClingBuilder (not served), written from its caller ClingHelper: one cling points at a view with
 * a title and a description.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClingBuilder {

    final View target;
    final String title;
    final String description;
    int accentColor = Color.WHITE;
    int backgroundColor = Color.BLACK;
    boolean dismissOnTouch;
    Function0<Unit> tapCall;

    private ClingBuilder(View target, String title, String description) {
        this.target = target;
        this.title = title;
        this.description = description;
    }

    public static ClingBuilder create(View target, String title, String description) {
        return new ClingBuilder(target, title, description);
    }

    /** Colour of the title. */
    public ClingBuilder setAccentColor(int color) {
        this.accentColor = color;
        return this;
    }

    /** Colour of the overlay behind the texts. */
    public ClingBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /** Whether a touch anywhere on the overlay closes it. */
    public ClingBuilder setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
        return this;
    }

    /** What a tap on the overlay runs, besides closing it. */
    public ClingBuilder setTapCall(Function0<Unit> tapCall) {
        this.tapCall = tapCall;
        return this;
    }
}
