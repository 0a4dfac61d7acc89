/*
 * Wraps the registration form layout so callers reach its fields, buttons and captcha views
 * without calling findViewById themselves. inflate builds the layout_register view tree and passes
 * its root to bind. bind looks up each required child by id, in a fixed order, and hands the
 * results to the private constructor. If any lookup comes back null, bind throws a
 * NullPointerException naming the missing id, so a returned binding never holds a null view.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class LayoutRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText edtCaptcha;

  @NonNull
  public final EditText edtFullName;

  @NonNull
  public final EditText edtPasswordRegister;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final EditText edtRePassword;

  @NonNull
  public final ImageView imgReCaptcha;

  /**
   * lnRegister holds the same object as rootView; bind casts the root instead of looking this view
   * up by id.
   */
  @NonNull
  public final LinearLayout lnRegister;

  @NonNull
  public final TextView tvCaptcha;

  private LayoutRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull EditText edtCaptcha, @NonNull EditText edtFullName,
      @NonNull EditText edtPasswordRegister, @NonNull EditText edtPhoneNumber,
      @NonNull EditText edtRePassword, @NonNull ImageView imgReCaptcha,
      @NonNull LinearLayout lnRegister, @NonNull TextView tvCaptcha) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.edtCaptcha = edtCaptcha;
    this.edtFullName = edtFullName;
    this.edtPasswordRegister = edtPasswordRegister;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtRePassword = edtRePassword;
    this.imgReCaptcha = imgReCaptcha;
    this.lnRegister = lnRegister;
    this.tvCaptcha = tvCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the layout's own root, which bind needs, while
   * parent still supplies layout parameters; addView then does the attaching, and attachToParent
   * true with a null parent throws there.
   */
  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so a break carries the first missing view to the error below;
    // e.g. if only edtFullName is absent, btnRegister and edtCaptcha are found, id becomes
    // R.id.edtFullName, and that name goes into the message.
    int id;
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edtCaptcha;
      EditText edtCaptcha = rootView.findViewById(id);
      if (edtCaptcha == null) {
        break missingId;
      }

      id = R.id.edtFullName;
      EditText edtFullName = rootView.findViewById(id);
      if (edtFullName == null) {
        break missingId;
      }

      id = R.id.edtPasswordRegister;
      EditText edtPasswordRegister = rootView.findViewById(id);
      if (edtPasswordRegister == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      EditText edtPhoneNumber = rootView.findViewById(id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edtRePassword;
      EditText edtRePassword = rootView.findViewById(id);
      if (edtRePassword == null) {
        break missingId;
      }

      id = R.id.imgReCaptcha;
      ImageView imgReCaptcha = rootView.findViewById(id);
      if (imgReCaptcha == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is this layout; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout lnRegister = (LinearLayout) rootView;

      id = R.id.tvCaptcha;
      TextView tvCaptcha = rootView.findViewById(id);
      if (tvCaptcha == null) {
        break missingId;
      }

      return new LayoutRegisterBinding((LinearLayout) rootView, btnRegister, edtCaptcha, edtFullName,
          edtPasswordRegister, edtPhoneNumber, edtRePassword, imgReCaptcha, lnRegister, tvCaptcha);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
