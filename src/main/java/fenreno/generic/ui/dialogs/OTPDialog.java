/*
 * Dialog that checks a six-digit one-time code. CreateAndSendOTP generates the code with
 * SecureRandom and stores it in _sOTP. It then posts the code, the mobile number, the description
 * and the user ID to the generic data web service, calling InsertOTP or SendOTP depending on the
 * app's OTP send mode. AsyncCompleted shows the dialog only when the service answers
 * "Successfull", in any letter case, and otherwise shows a toast. onCreate builds the view, starts
 * a four-minute countdown that dismisses the dialog, and wires up Verify, Cancel and Resend.
 * Verify needs _sOTP set by CreateAndSendOTP first; on a match it notifies IVerificationCompleted
 * and dismisses.
 */
package fenreno.generic.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.security.SecureRandom;

import fenreno.AppDataBase;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.generic.ui.IVerificationCompleted;

public class OTPDialog extends Dialog implements IAsyncResult
{

	/**
	 * Only the four-argument constructor sets the context and request fields that getContentView
	 * and CreateAndSendOTP read.
	 */
	Context _oContext;
	String _sMobileNo,_sUserID;
	String _sTransDescription;
	/**
	 * Replaced on every send, so only the most recently generated code can pass Verify or
	 * InsertAndVerifyOTP.
	 */
	String _sOTP;
	IVerificationCompleted _oIVerificationCompleted;
	TextView _oTVTimer;
	TextView _oTVResendOTP;
	EditText _oEdtOTP;

	AppCompatButton _oBtnVerify;
	AppCompatButton _oBtnCancel;



	/**
	 * Sets none of this class's own fields.
	 */
	public OTPDialog(@NonNull Context context)
	{
		super(context);
	}
	public OTPDialog(@NonNull Context context,String sMobileNo,String sTransDescription,String sUserID)
	{
		super(context);
		_oContext=context;
		_sMobileNo=sMobileNo;
		_sTransDescription =sTransDescription;
		_sUserID=sUserID;
	}

	/**
	 * Also assigns the view fields that the listeners in onCreate use, so it has to run before
	 * they are wired. The row weights 2:4:3 give the label, input and resend link 2/9, 4/9 and 3/9
	 * of the width, and the two buttons split their row 5:5.
	 */
	private LinearLayout getContentView()
	{
		LinearLayout oLinearLayoutRoot= new LinearLayout(_oContext);
		oLinearLayoutRoot.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		oLinearLayoutRoot.setOrientation(LinearLayout.VERTICAL);
		oLinearLayoutRoot.setPadding(16,16,16,16);

		TextView oTvDialogTitle=new TextView(_oContext);
		oTvDialogTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		oTvDialogTitle.setGravity(Gravity.CENTER);
		oTvDialogTitle.setTextSize(18);
		oTvDialogTitle.setPadding(1,10,1,1);
		oTvDialogTitle.setText("OTP send on your registered mobile");
		oLinearLayoutRoot.addView(oTvDialogTitle);

		LinearLayout oLinearLayoutForOTPAndResendOTP=new LinearLayout(_oContext);
		oLinearLayoutForOTPAndResendOTP.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		oLinearLayoutForOTPAndResendOTP.setOrientation(LinearLayout.HORIZONTAL);
		oLinearLayoutForOTPAndResendOTP.setPadding(1,10,1,1);


		TextView oTvOTP=new TextView(_oContext);
		oTvOTP.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,2));
		oTvOTP.setTextSize(14);
		oTvOTP.setText("OTP");


		_oEdtOTP=new EditText(_oContext);
		_oEdtOTP.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,4));
		_oEdtOTP.setTextSize(14);
		// The phone input type brings up a phone-style keypad for entering the code.
		_oEdtOTP.setInputType(InputType.TYPE_CLASS_PHONE);

		_oTVResendOTP=new TextView(_oContext);
		_oTVResendOTP.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,3));
		_oTVResendOTP.setTextSize(14);
		_oTVResendOTP.setGravity(Gravity.CENTER);
		_oTVResendOTP.setText("Resend OTP");
		_oTVResendOTP.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

		oLinearLayoutForOTPAndResendOTP.addView(oTvOTP);
		oLinearLayoutForOTPAndResendOTP.addView(_oEdtOTP);
		oLinearLayoutForOTPAndResendOTP.addView(_oTVResendOTP);

		oLinearLayoutRoot.addView(oLinearLayoutForOTPAndResendOTP);


		_oTVTimer=new TextView(_oContext);
		_oTVTimer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		_oTVTimer.setTextSize(14);
		_oTVTimer.setGravity(Gravity.CENTER);
		_oTVTimer.setPadding(1,10,1,1);
		// Placeholder shown until the first countdown tick replaces it.
		_oTVTimer.setText("Expires in .. second");

		oLinearLayoutRoot.addView(_oTVTimer);



		LinearLayout oLinearLayoutForBtnVerifyAndCancel =new LinearLayout(_oContext);

		oLinearLayoutForBtnVerifyAndCancel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		oLinearLayoutForBtnVerifyAndCancel.setOrientation(LinearLayout.HORIZONTAL);
		oLinearLayoutForBtnVerifyAndCancel.setPadding(1,10,1,1);

		_oBtnVerify =new AppCompatButton(_oContext);
		_oBtnVerify.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,5));
		_oBtnVerify.setBackgroundColor(Color.parseColor("#FFFFFF"));
		_oBtnVerify.setTextColor(Color.parseColor("#1E9BC9"));
		_oBtnVerify.setPadding(1,1, 4,1);
		_oBtnVerify.setText("Verify");

		_oBtnCancel =new AppCompatButton(_oContext);
		_oBtnCancel.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,5));
		_oBtnCancel.setBackgroundColor(Color.parseColor("#FFFFFF"));
		_oBtnCancel.setTextColor(Color.parseColor("#1E9BC9"));
		_oBtnCancel.setPadding(4,1, 1,1);
		_oBtnCancel.setText("Cancel");

		oLinearLayoutForBtnVerifyAndCancel.addView(_oBtnVerify);
		oLinearLayoutForBtnVerifyAndCancel.addView(_oBtnCancel);
		oLinearLayoutRoot.addView(oLinearLayoutForBtnVerifyAndCancel);

        return oLinearLayoutRoot;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(getContentView());

		// 1000*60*4 = 240000 ms, or four minutes, ticking each second and showing text such as
		// "Expires In 239 Seconds". When it finishes, the dialog closes whether or not the code
		// was verified.
		new CountDownTimer(1000*60*4, 1000)
		{

			public void onTick(long millisUntilFinished)
			{
				_oTVTimer.setText("Expires In " + millisUntilFinished / 1000 + " Seconds");
			}

			public void onFinish()
			{
				dismiss();
			}

		}.start();

		_oBtnVerify.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Empty input is ignored without a message; any non-empty mismatch shows "Invalid
				// OTP". The comparison is exact, so surrounding spaces fail.
				if(!_oEdtOTP.getText().toString().isEmpty())
				{
					if(_sOTP.equals(_oEdtOTP.getText().toString()))
					{
						if(_oIVerificationCompleted!=null)
						{
							_oIVerificationCompleted.VerificationCompleted();
						}
						dismiss();
					}
					else
					{
						Toast.makeText(_oContext, "Invalid OTP", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		_oBtnCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});

		// Resending creates a new code, so the previously sent one stops matching.
		_oTVResendOTP.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CreateAndSendOTP();
			}
		});
	}

	/**
	 * Kept as a field so AsyncCompleted can tell this request's reply from other senders by
	 * equality.
	 */
	KSoap2AsmxWebServiceConnection _oInsertOTP;

	public void CreateAndSendOTP()
	{
		_sOTP = GetOTP();

		// The value "DataBase" selects the InsertOTP method; any other mode selects SendOTP. Both
		// receive the same four parameters.
		if( AppDataBase.CurrentBase().GetOTPSendMode().equals("DataBase"))
		{
			_oInsertOTP = new KSoap2AsmxWebServiceConnection(AppDataBase.CurrentBase().GetGenericDataServiceURL(), "InsertOTP");
			Log.v("OTP", "INSERT_OTP\n");
		}
		else
		{
			_oInsertOTP = new KSoap2AsmxWebServiceConnection(AppDataBase.CurrentBase().GetGenericDataServiceURL(), "SendOTP");
			Log.v("OTP", "SEND_OTP\n");
		}
		Log.v("OTP", "Before Execute\n");
		// The result callback is attached and old parameters are cleared before the new ones are
		// added and Execute is called.
		_oInsertOTP.AddIAsyncResult(this);
		_oInsertOTP.ClearParameter();
		_oInsertOTP.AddParameter("OTP", _sOTP);
		_oInsertOTP.AddParameter("MobileNo", _sMobileNo);
		_oInsertOTP.AddParameter("TransDescription", _sTransDescription);
		_oInsertOTP.AddParameter("UserID", _sUserID);
		_oInsertOTP.Execute();
        Log.v("OTP", "After Execute\n");
	}
	/**
	 * Six independent draws from ten digits, returned as a string so leading zeros survive, e.g.
	 * "004517", giving 1,000,000 possible codes.
	 */
	private String GetOTP()
	{
		char[] otp = "0123456789".toCharArray();
		StringBuilder sb = new StringBuilder();
		SecureRandom random = new SecureRandom();
		for (int i = 0; i < 6; i++)
		{
			char c = otp[random.nextInt(otp.length)];
			sb.append(c);
		}
		String output = sb.toString();
		return output;
	}
	@Override
	public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
	{
		// Replies from any other sender are ignored.
		if (oSender.equals(_oInsertOTP))
		{
			// On a service error the dialog closes; the raw message is shown only in developer
			// mode.
			if (oReturnResult.GetIsError())
			{
				dismiss();

				if (AppDataBase.CurrentBase().GetIsDeveloperMode())
					Toast.makeText(_oContext, "Error\n" + oReturnResult.GetMessage(), Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(_oContext, "Error while connecting to service", Toast.LENGTH_SHORT).show();
			}
			else
			{
				// The isShowing check means the first successful send opens the dialog, while a
				// resend from an already open dialog leaves it as it is.
				if (oReturnResult.GetResult().equalsIgnoreCase("Successfull"))
				{
					if (!isShowing())
					show();
				}
				else
				{
					if (AppDataBase.CurrentBase().GetIsDeveloperMode())
						Toast.makeText(_oContext, "Error\n" + oReturnResult.GetResult(), Toast.LENGTH_SHORT).show();
					else
						Toast.makeText(_oContext, "Error\n Unable to receive data from service", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Optional; Verify skips the notification when it is null.
	 */
	public void SetIVerificationCompleted(IVerificationCompleted oIVerificationCompleted)
	{
		_oIVerificationCompleted =oIVerificationCompleted;
	}

	/**
	 * Fills in and verifies a code supplied from outside, but only when it equals the stored one;
	 * otherwise nothing happens. performClick runs the same Verify listener, so onCreate must
	 * already have run. A failure to hide the keyboard is ignored.
	 */
	public void InsertAndVerifyOTP(String sOTP)
	{
		if(sOTP.equals(_sOTP))
		{
			_oEdtOTP.setText(sOTP);
			try
			{
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			}
			catch(Exception oException)
			{
			}
			_oBtnVerify.performClick();
		}
	}
}
