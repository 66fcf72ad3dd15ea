/*
 * Overrides initStatic to give RoundRectDrawable, through its static setDrawer, a drawer whose two
 * methods both fill the shape with the rounded-rectangle path from COUIRoundRectUtil for the given
 * bounds and corner radius. All other card behavior is inherited from CardViewBaseImpl.
 */
package cardbackground;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.RequiresApi;

import com.garberex.appcompat.roundRect.COUIRoundRectUtil;

@RequiresApi(17)
public class CardViewApi17Impl extends CardViewBaseImpl {

    @Override
    public void initStatic() {
        RoundRectDrawable.setDrawer(new RoundRectDrawable.Drawer() {
            @Override
            public void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
                canvas.drawPath(COUIRoundRectUtil.getInstance().getPath(bounds, cornerRadius), paint);
            }

            @Override
            public void draw(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
                canvas.drawPath(COUIRoundRectUtil.getInstance().getPath(bounds, cornerRadius), paint);
            }
        });
    }
}
