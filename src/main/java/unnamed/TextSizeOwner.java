/*
 * Reads the stored size from the "htmlshow" preferences, maps it to an index into the three
 * choices, and builds a single-choice dialog whose listener is given this owner, and through its
 * view field, the content view. The dialog is registered with the content view before it is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.ContentShowView;

/**
 * The "edit" entry of the content page's options menu: a dialog to pick the text size (small,
 * medium, large; the stored one checked). TextSizeDialogListener applies the pick.
 */
public final class TextSizeOwner implements MenuItem.OnMenuItemClickListener {
    final ContentShowView view;

    public TextSizeOwner(ContentShowView contentShowView) {
        view = contentShowView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The stored value is a style resource id; when nothing is stored, the small style is
        // assumed.
        int size = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
        // Any other id, including an unknown one, checks the third entry: Small gives 0, Medium
        // gives 1, anything else gives 2.
        int checked = size == android.R.style.TextAppearance_Small ? 0 : size == android.R.style.TextAppearance_Medium ? 1 : 2;
        // This order must match the indices computed on the line above.
        CharSequence[] sizes = new CharSequence[] { ContentShowView.getActivity(view).getString(R.string.text_size_small),
                ContentShowView.getActivity(view).getString(R.string.text_size_medium), ContentShowView.getActivity(view).getString(R.string.text_size_large) };
        AlertDialog dialog = new AlertDialog.Builder(ContentShowView.getActivity(view)).setTitle(R.string.text_size)
                .setSingleChoiceItems(sizes, checked, new TextSizeDialogListener(this)).create();
        ContentShowView.setDialog(view, dialog);
        dialog.show();
        // Returning false leaves the click unconsumed, so the menu's normal item handling still
        // runs afterwards.
        return false;
    }
}
