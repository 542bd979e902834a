/*
 * Registers a new account automatically in the background. Back on the UI thread, it either stores
 * the returned login string and credentials and notifies the main activity, or shows the failure
 * message as a toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2177676.main;
import cn.ralrotra.client2177676.R;

public final class RegisterTask extends AsyncTask
{
  /**
   * Set only when the request and parse succeed. onPostExecute reads it only when success is true,
   * which also requires this to be set.
   */
  private RegisterResponse response;
  /**
   * Holds the server's message on success or the exception message on failure. It becomes the
   * dialog title or the toast text.
   */
  private String dialogTitle;
  private boolean success = false;
  private Context context;

  public RegisterTask(Context context)
  {
    this.context = context;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      // The URL is the base URL plus the register page with the page extension, the device name
      // and the common parameters appended.
      String url = LoginSession.getBaseUrl(this.context, "") + "/passport/UserRegAuto." + LoginSession.pageExtension + "?DevName=" + this.context.getString(R.string.device_name) + LoginSession.getCommonParams(this.context);
      this.response = new RegisterResponse(NetworkUtil.request(this.context, url, 0, false, true));
      this.success = this.response.result.success;
      this.dialogTitle = this.response.result.message;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // success stays false here, so onPostExecute takes the toast branch with this message.
      this.dialogTitle = e.getMessage();
    }
    return Boolean.valueOf(this.success);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    if (this.success)
    {
      LoginSession.loginString = this.response.loginString;
      String password = this.response.password;
      // The credentials dialog is shown only when the config_silent_register string resource
      // equals the empty string; otherwise registration completes with no dialog.
      if (this.context.getString(R.string.config_silent_register).equals(""))
        new AlertDialog.Builder(this.context).setIcon(R.drawable.dialog_icon).setTitle(this.dialogTitle).setMessage(this.context.getString(R.string.auto_register) + "：\n\n" + this.context.getString(R.string.username_label) + "：" + this.response.username + this.context.getString(R.string.password_label) + "：" + password + "\n\n" + this.context.getString(R.string.register_note)).show();
      // Writes to the private "login" preferences; commit() writes synchronously before returning.
      SharedPreferences.Editor editor = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
      editor.putString("loginstr", this.response.loginString);
      editor.putString("username", this.response.username);
      editor.putString("password", password);
      editor.commit();
      // This is set after the preferences are committed and before main.onRegistered runs.
      main.loggedIn = true;
      LogUtil.log("reg success");
      main.onRegistered(this.context);
    }
    else
      Toast.makeText(this.context, this.dialogTitle, Toast.LENGTH_LONG).show();
    super.onPostExecute(result);
  }
}
