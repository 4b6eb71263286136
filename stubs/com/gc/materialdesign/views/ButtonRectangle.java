// Stand-in for ButtonRectangle of the MaterialDesign library (com.gc.materialdesign), which no
// registry serves: a plain button.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonRectangle extends Button {

    public ButtonRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
