/*
 * Dialog button that opens ManageAccountActivity, starting it from the activity reached through
 * the OptionDialogs owner's parent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2177676.ManageAccountActivity;

final class OpenAccountListener implements android.content.DialogInterface.OnClickListener {
    private OptionDialogs owner;
    OpenAccountListener(OptionDialogs optiondialogs) {
        owner = optiondialogs;
    }
    
    public final void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent(owner.parent.activity, ManageAccountActivity.class);
        // The isExtends extra is always set to true for this launch.
        intent.putExtra("isExtends", true);
        owner.parent.activity.startActivity(intent);
    }
}
