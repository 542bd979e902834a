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
  private RegisterResponse response;
  private String dialogTitle;
  private boolean success = false;
  private Context context;

  public RegisterTask(Context paramContext)
  {
    this.context = paramContext;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    try
    {
      Context localContext1 = this.context;
      String str1 = LoginSession.getBaseUrl(localContext1, "") + "/passport/UserRegAuto." + LoginSession.pageExtension + "?DevName=" + localContext1.getString(R.string.device_name) + LoginSession.getCommonParams(localContext1);
      RegisterResponse localRegisterResponse2 = new RegisterResponse(NetworkUtil.request(localContext1, str1, 0, false, true));
      RegisterResponse localRegisterResponse1 = localRegisterResponse2;
      this.response = localRegisterResponse1;
      this.success = this.response.result.success;
      this.dialogTitle = this.response.result.message;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.dialogTitle = localException.getMessage();
    }
    Object localObject = Boolean.valueOf(this.success);
    return localObject;
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    if (this.success)
    {
      LoginSession.loginString = this.response.loginString;
      String str = this.response.password;
      if (this.context.getString(R.string.config_silent_register).equals(""))
        new AlertDialog.Builder(this.context).setIcon(R.drawable.dialog_icon).setTitle(this.dialogTitle).setMessage(this.context.getString(R.string.auto_register) + "：\n\n" + this.context.getString(R.string.username_label) + "：" + this.response.username + this.context.getString(R.string.password_label) + "：" + str + "\n\n" + this.context.getString(R.string.register_note)).show();
      SharedPreferences.Editor localEditor = this.context.getSharedPreferences("login", 0).edit();
      localEditor.putString("loginstr", this.response.loginString);
      localEditor.putString("username", this.response.username);
      localEditor.putString("password", str);
      localEditor.commit();
      main.loggedIn = true;
      LogUtil.log("reg success");
      main.onRegistered(this.context);
    }
    else
      Toast.makeText(this.context, this.dialogTitle, 1).show();
    super.onPostExecute(paramObject);
  }
}
