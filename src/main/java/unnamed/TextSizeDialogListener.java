/*
 * Applies the text size picked in a dialog. It stores the matching platform text appearance as
 * "txtSize" in the "htmlshow" preferences, re-renders the content view's HTML from buildHtml, and
 * dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.ralrotra.client2177676.view.ContentShowView;

final class TextSizeDialogListener implements android.content.DialogInterface.OnClickListener {
    private TextSizeOwner owner;

    TextSizeDialogListener(TextSizeOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int textStyle;
        // Choice 0 is small and 1 is medium; any other index, including a negative one, falls back
        // to large.
        switch(which) {
            case 0: {
                textStyle = android.R.style.TextAppearance_Small;
                break;
            }
            case 1: {
                textStyle = android.R.style.TextAppearance_Medium;
                break;
            }
            default: {
                textStyle = android.R.style.TextAppearance_Large;
                break;
            }
        }

        SharedPreferences settings = ContentShowView.getActivity(owner.view).getSharedPreferences("htmlshow", Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();
        // Stores the style resource id itself, not the picked index.
        editor.putInt("txtSize", textStyle);
        editor.commit();

        // Network images are blocked before the HTML is loaded again from the string.
        ContentShowView.getWebView(owner.view).getSettings().setBlockNetworkImage(true);
        // The base URL and history URL are empty; the page comes from buildHtml, not from the
        // network.
        ContentShowView.getWebView(owner.view).loadDataWithBaseURL("", ContentShowView.buildHtml(owner.view), "text/html", "utf-8", "");
        owner.view.dismissDialog();
    }
}
