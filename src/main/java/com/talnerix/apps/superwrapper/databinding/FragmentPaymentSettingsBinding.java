/*
 * Binds the payment settings screen's layout to typed references, so callers can read and update
 * its buttons, text inputs, spinners, checkbox and container layouts without looking views up by
 * id themselves. A caller either inflates the layout through one of the inflate methods or passes
 * an already inflated view to bind. Both paths end in bind, which looks up each required child by
 * id and hands them all to the private constructor. The object keeps only final references and
 * holds no state beyond the view tree it was built from. If a required child is absent, bind stops
 * at the first one and throws instead of returning a partly filled binding.
 */
package com.talnerix.apps.superwrapper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnerix.apps.superwrapper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so the root is reachable through getRoot. Every public field is a view
 * found by id under that root in bind, and all are final, so each keeps pointing at the same view
 * for the life of this object.
 */
public final class FragmentPaymentSettingsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind fills it by casting the view it receives, so it
   * is the top of the layout rather than one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyPaymentSetting;

  @NonNull
  public final MaterialButton btnSavePaymentSetting;

  @NonNull
  public final MaterialButton btnTestTerminalConnection;

  @NonNull
  public final LinearLayout buttonBody;

  @NonNull
  public final LinearLayout cayanBodyLayout;

  @NonNull
  public final TextInputEditText edtIPCayan;

  @NonNull
  public final TextInputEditText edtMerchantKey;

  @NonNull
  public final TextInputEditText edtMerchantName;

  @NonNull
  public final TextInputEditText edtMerchantSiteID;

  @NonNull
  public final TextInputEditText edtTerminalIp;

  @NonNull
  public final TextInputEditText edtTerminalIpPax;

  @NonNull
  public final TextInputEditText edtTerminalPort;

  @NonNull
  public final TextInputEditText edtTerminalPortPax;

  @NonNull
  public final TextInputLayout ipCayanBody;

  @NonNull
  public final TextView lblConnectionType;

  @NonNull
  public final TextInputLayout merchantKeyLayout;

  @NonNull
  public final TextInputLayout merchantNameLayout;

  @NonNull
  public final TextInputLayout merchantSiteIDLayout;

  @NonNull
  public final LinearLayout paxBodyLayout;

  @NonNull
  public final LinearLayout paymentType;

  @NonNull
  public final CheckBox secureDeviceConnection;

  @NonNull
  public final Spinner spinnerPaymentConnectionType;

  @NonNull
  public final Spinner spinnerPrintReceipt;

  @NonNull
  public final Spinner spinnerPrintingDevice;

  @NonNull
  public final LinearLayout swedBankBodyLayout;

  @NonNull
  public final LinearLayout tcpBody;

  @NonNull
  public final TextInputLayout terminalIpLayout;

  /**
   * Despite the name this is the TextInputLayout; the editable field for the same value is
   * edtTerminalIpPax, typed as TextInputEditText.
   */
  @NonNull
  public final TextInputLayout terminalIpPax;

  @NonNull
  public final TextInputLayout terminalPortLayout;

  /**
   * Like terminalIpPax, this is the TextInputLayout, while edtTerminalPortPax is the matching
   * TextInputEditText.
   */
  @NonNull
  public final TextInputLayout terminalPortPax;

  @NonNull
  public final TextView tvShowMsg;

  @NonNull
  public final TextView tvTypeExternal;

  private FragmentPaymentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyPaymentSetting, @NonNull MaterialButton btnSavePaymentSetting,
      @NonNull MaterialButton btnTestTerminalConnection, @NonNull LinearLayout buttonBody,
      @NonNull LinearLayout cayanBodyLayout, @NonNull TextInputEditText edtIPCayan,
      @NonNull TextInputEditText edtMerchantKey, @NonNull TextInputEditText edtMerchantName,
      @NonNull TextInputEditText edtMerchantSiteID, @NonNull TextInputEditText edtTerminalIp,
      @NonNull TextInputEditText edtTerminalIpPax, @NonNull TextInputEditText edtTerminalPort,
      @NonNull TextInputEditText edtTerminalPortPax, @NonNull TextInputLayout ipCayanBody,
      @NonNull TextView lblConnectionType, @NonNull TextInputLayout merchantKeyLayout,
      @NonNull TextInputLayout merchantNameLayout, @NonNull TextInputLayout merchantSiteIDLayout,
      @NonNull LinearLayout paxBodyLayout, @NonNull LinearLayout paymentType,
      @NonNull CheckBox secureDeviceConnection,
      @NonNull Spinner spinnerPaymentConnectionType, @NonNull Spinner spinnerPrintReceipt,
      @NonNull Spinner spinnerPrintingDevice, @NonNull LinearLayout swedBankBodyLayout,
      @NonNull LinearLayout tcpBody, @NonNull TextInputLayout terminalIpLayout,
      @NonNull TextInputLayout terminalIpPax, @NonNull TextInputLayout terminalPortLayout,
      @NonNull TextInputLayout terminalPortPax, @NonNull TextView tvShowMsg,
      @NonNull TextView tvTypeExternal) {
    this.rootView = rootView;
    this.bodyPaymentSetting = bodyPaymentSetting;
    this.btnSavePaymentSetting = btnSavePaymentSetting;
    this.btnTestTerminalConnection = btnTestTerminalConnection;
    this.buttonBody = buttonBody;
    this.cayanBodyLayout = cayanBodyLayout;
    this.edtIPCayan = edtIPCayan;
    this.edtMerchantKey = edtMerchantKey;
    this.edtMerchantName = edtMerchantName;
    this.edtMerchantSiteID = edtMerchantSiteID;
    this.edtTerminalIp = edtTerminalIp;
    this.edtTerminalIpPax = edtTerminalIpPax;
    this.edtTerminalPort = edtTerminalPort;
    this.edtTerminalPortPax = edtTerminalPortPax;
    this.ipCayanBody = ipCayanBody;
    this.lblConnectionType = lblConnectionType;
    this.merchantKeyLayout = merchantKeyLayout;
    this.merchantNameLayout = merchantNameLayout;
    this.merchantSiteIDLayout = merchantSiteIDLayout;
    this.paxBodyLayout = paxBodyLayout;
    this.paymentType = paymentType;
    this.secureDeviceConnection = secureDeviceConnection;
    this.spinnerPaymentConnectionType = spinnerPaymentConnectionType;
    this.spinnerPrintReceipt = spinnerPrintReceipt;
    this.spinnerPrintingDevice = spinnerPrintingDevice;
    this.swedBankBodyLayout = swedBankBodyLayout;
    this.tcpBody = tcpBody;
    this.terminalIpLayout = terminalIpLayout;
    this.terminalIpPax = terminalIpPax;
    this.terminalPortLayout = terminalPortLayout;
    this.terminalPortPax = terminalPortPax;
    this.tvShowMsg = tvShowMsg;
    this.tvTypeExternal = tvTypeExternal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind was given, now typed as LinearLayout; every field is a view
    // found under it.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. As LayoutInflater does with no parent, the root's own
    // layout_ attributes are then not turned into layout params, and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent. A given parent is still used to build matching layout params, and attaching is done
    // by hand below so bind receives the LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_payment_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since this call dereferences it.
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so lookup and validation live in one place.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps out of the labeled block with one break, leaving id holding the id
    // that failed. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing view
      // in this order is reported. For example, if both edtMerchantKey and tvShowMsg are absent,
      // the message names edtMerchantKey.
      id = R.id.bodyPaymentSetting;
      // findChildViewById returns its result through an unchecked generic cast. A view of another
      // class under this id therefore fails with ClassCastException at this assignment rather than
      // reaching the null check.
      LinearLayout bodyPaymentSetting = ViewBindings.findChildViewById(rootView, id);
      if (bodyPaymentSetting == null) {
        break missingId;
      }

      id = R.id.btnSavePaymentSetting;
      MaterialButton btnSavePaymentSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePaymentSetting == null) {
        break missingId;
      }

      // Resource id names mix snake case and camel case and must match the layout's ids exactly,
      // while locals and fields use camel case; here btn_test_terminal_connection becomes
      // btnTestTerminalConnection.
      id = R.id.btn_test_terminal_connection;
      MaterialButton btnTestTerminalConnection = ViewBindings.findChildViewById(rootView, id);
      if (btnTestTerminalConnection == null) {
        break missingId;
      }

      id = R.id.buttonBody;
      LinearLayout buttonBody = ViewBindings.findChildViewById(rootView, id);
      if (buttonBody == null) {
        break missingId;
      }

      id = R.id.cayanBodyLayout;
      LinearLayout cayanBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (cayanBodyLayout == null) {
        break missingId;
      }

      id = R.id.edtIPCayan;
      TextInputEditText edtIPCayan = ViewBindings.findChildViewById(rootView, id);
      if (edtIPCayan == null) {
        break missingId;
      }

      id = R.id.edtMerchantKey;
      TextInputEditText edtMerchantKey = ViewBindings.findChildViewById(rootView, id);
      if (edtMerchantKey == null) {
        break missingId;
      }

      id = R.id.edtMerchantName;
      TextInputEditText edtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (edtMerchantName == null) {
        break missingId;
      }

      id = R.id.edtMerchantSiteID;
      TextInputEditText edtMerchantSiteID = ViewBindings.findChildViewById(rootView, id);
      if (edtMerchantSiteID == null) {
        break missingId;
      }

      id = R.id.edt_terminal_ip;
      TextInputEditText edtTerminalIp = ViewBindings.findChildViewById(rootView, id);
      if (edtTerminalIp == null) {
        break missingId;
      }

      id = R.id.edt_terminal_ip_pax;
      TextInputEditText edtTerminalIpPax = ViewBindings.findChildViewById(rootView, id);
      if (edtTerminalIpPax == null) {
        break missingId;
      }

      id = R.id.edt_terminal_port;
      TextInputEditText edtTerminalPort = ViewBindings.findChildViewById(rootView, id);
      if (edtTerminalPort == null) {
        break missingId;
      }

      id = R.id.edt_terminal_port_pax;
      TextInputEditText edtTerminalPortPax = ViewBindings.findChildViewById(rootView, id);
      if (edtTerminalPortPax == null) {
        break missingId;
      }

      id = R.id.ipCayanBody;
      TextInputLayout ipCayanBody = ViewBindings.findChildViewById(rootView, id);
      if (ipCayanBody == null) {
        break missingId;
      }

      id = R.id.lbl_connectionType;
      TextView lblConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (lblConnectionType == null) {
        break missingId;
      }

      id = R.id.merchantKeyLayout;
      TextInputLayout merchantKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantKeyLayout == null) {
        break missingId;
      }

      id = R.id.merchantNameLayout;
      TextInputLayout merchantNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameLayout == null) {
        break missingId;
      }

      id = R.id.merchantSiteIDLayout;
      TextInputLayout merchantSiteIDLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantSiteIDLayout == null) {
        break missingId;
      }

      id = R.id.paxBodyLayout;
      LinearLayout paxBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (paxBodyLayout == null) {
        break missingId;
      }

      id = R.id.paymentType;
      LinearLayout paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.secureDeviceConnection;
      CheckBox secureDeviceConnection = ViewBindings.findChildViewById(rootView, id);
      if (secureDeviceConnection == null) {
        break missingId;
      }

      id = R.id.spinner_payment_connection_type;
      Spinner spinnerPaymentConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentConnectionType == null) {
        break missingId;
      }

      id = R.id.spinner_print_receipt;
      Spinner spinnerPrintReceipt = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrintReceipt == null) {
        break missingId;
      }

      id = R.id.spinner_printing_device;
      Spinner spinnerPrintingDevice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrintingDevice == null) {
        break missingId;
      }

      id = R.id.swedBankBodyLayout;
      LinearLayout swedBankBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (swedBankBodyLayout == null) {
        break missingId;
      }

      id = R.id.tcpBody;
      LinearLayout tcpBody = ViewBindings.findChildViewById(rootView, id);
      if (tcpBody == null) {
        break missingId;
      }

      id = R.id.terminal_ip_layout;
      TextInputLayout terminalIpLayout = ViewBindings.findChildViewById(rootView, id);
      if (terminalIpLayout == null) {
        break missingId;
      }

      id = R.id.terminal_ip_pax;
      TextInputLayout terminalIpPax = ViewBindings.findChildViewById(rootView, id);
      if (terminalIpPax == null) {
        break missingId;
      }

      id = R.id.terminal_port_layout;
      TextInputLayout terminalPortLayout = ViewBindings.findChildViewById(rootView, id);
      if (terminalPortLayout == null) {
        break missingId;
      }

      id = R.id.terminal_port_pax;
      TextInputLayout terminalPortPax = ViewBindings.findChildViewById(rootView, id);
      if (terminalPortPax == null) {
        break missingId;
      }

      id = R.id.tvShowMsg;
      TextView tvShowMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMsg == null) {
        break missingId;
      }

      id = R.id.tvTypeExternal;
      TextView tvTypeExternal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeExternal == null) {
        break missingId;
      }

      // Every argument is non-null by this point. The cast of rootView throws ClassCastException
      // if the layout's root is not a LinearLayout, even after all lookups succeed.
      return new FragmentPaymentSettingsBinding((LinearLayout) rootView, bodyPaymentSetting,
          btnSavePaymentSetting, btnTestTerminalConnection, buttonBody, cayanBodyLayout, edtIPCayan,
          edtMerchantKey, edtMerchantName, edtMerchantSiteID, edtTerminalIp, edtTerminalIpPax,
          edtTerminalPort, edtTerminalPortPax, ipCayanBody, lblConnectionType, merchantKeyLayout,
          merchantNameLayout, merchantSiteIDLayout, paxBodyLayout, paymentType, secureDeviceConnection,
          spinnerPaymentConnectionType, spinnerPrintReceipt, spinnerPrintingDevice,
          swedBankBodyLayout, tcpBody, terminalIpLayout, terminalIpPax, terminalPortLayout,
          terminalPortPax, tvShowMsg, tvTypeExternal);
    }
    // Reached only through a break. getResourceName turns the stored id into its full name in the
    // form package:type/entry, for example ending in id/edtMerchantKey, so the message names the
    // view rather than a bare number. It throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the @NonNull fields: a binding is either
    // complete or not created at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
