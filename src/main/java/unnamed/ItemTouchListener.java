/*
 * Gives a list row press feedback. On touch down the row turns the focused colour. On any later
 * action other than a move (action 2, ACTION_MOVE), the row's normal look is put back using the
 * page styling and the alternating colours the list adapter uses when it binds the row.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2177676.component.ModulePageLayout;
import cn.ralrotra.client2177676.R;

final class ItemTouchListener implements View.OnTouchListener {
    private ModuleListAdapter adapter;
    private int position;

    ItemTouchListener(ModuleListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            v.setBackgroundColor(v.getResources().getColor(R.color.item_focused));
        else if (event.getAction() != 2) {
            // For any non-zero style the pressed colour is first cleared to transparent before
            // applyItemStyle runs; for style 0, applyItemStyle alone restores the row.
            if (adapter.config.backgroundStyle != 0)
                v.setBackgroundColor(v.getResources().getColor(R.color.item_transparant));

            ModulePageLayout.applyItemStyle(adapter.layout, v, adapter.config.backgroundStyle);
            // Styles 8 and 9 take the row colour from the position captured at construction. For
            // example, position 3 under style 8 gets oddRowColor, matching what getView set.
            if (adapter.config.backgroundStyle > 7) {
                if (adapter.config.backgroundStyle == 8) {
                    if (position % 2 == 0) {
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).evenRowColor);

                    } else {
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).oddRowColor);
                    }
                } else if (adapter.config.backgroundStyle == 9) {
                    if (position % 2 == 0)
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).evenRowColorAlt);
                    else
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).oddRowColorAlt);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the row's click listener still fires
        // after the press colour shows.
        return false;
    }
}
