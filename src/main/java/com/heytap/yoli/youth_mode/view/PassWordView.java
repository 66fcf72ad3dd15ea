/*
 * Shows four dot images whose filled count follows the number of typed characters. setLength fills
 * the first length dots and empties the rest, so setLength(2) fills dots 0 and 1 and empties dots
 * 2 and 3. A length above four is ignored and leaves the dots as they were.
 */
package com.heytap.yoli.youth_mode.view;

import com.heytap.yoli.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PassWordView extends LinearLayout {
    private ImageView[] dots = new ImageView[4];

    private static final int passwordLength = 4;


    public PassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Inflating into this makes the layout's views children of this LinearLayout, where the
        // four point ids are then looked up.
        View popupView = layoutInflater.inflate(R.layout.youth_mode_onlie_passwrod_view_layout, this);

        dots[0] = popupView.findViewById(R.id.point0);
        dots[1] = popupView.findViewById(R.id.point1);
        dots[2] = popupView.findViewById(R.id.point2);
        dots[3] = popupView.findViewById(R.id.point3);

    }

    public void setLength(int length) {
        if (length > passwordLength)
            return;

        for (int i = 0; i < 4; ++i) {
            if (i < length) {
                dots[i].setImageResource(R.drawable.quickplay_bg_icon_password_inputed);
            } else {
                dots[i].setImageResource(R.drawable.quickplay_bg_icon_password_input);
            }
        }
    }
}
