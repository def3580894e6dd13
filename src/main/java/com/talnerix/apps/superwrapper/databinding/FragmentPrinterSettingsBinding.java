/*
 * Gives typed access to the views of the printer settings layout. inflate builds the view tree
 * from the layout resource and never attaches it while inflating; bind then looks up each required
 * child by id, in a fixed order, and passes all of them to the private constructor. If any id is
 * not found, bind throws NullPointerException naming that resource, so a binding with some views
 * missing is never created. getRoot hands back the root that bind was given.
 */
package com.talnerix.apps.superwrapper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Holds typed references to the views of fragment_printer_settings. Instances come only from bind,
 * so every field is non-null once an instance exists.
 */
public final class FragmentPrinterSettingsBinding implements ViewBinding {
  /**
   * This is the View passed to bind, cast to LinearLayout; a root of another class makes bind
   * throw ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBody;

  @NonNull
  public final MaterialButton btnPrintTestPage;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialButton btnSavePrinterSettings;

  /**
   * cmpPrinterModels is the container of spinnerPrinterModels, so hiding it hides the model choice
   * as a whole.
   */
  @NonNull
  public final LinearLayout cmpPrinterModels;

  @NonNull
  public final LinearLayout connectionTypeLayout;

  @NonNull
  public final TextInputEditText edtCharsPerLine;

  @NonNull
  public final TextInputEditText edtPrintGreyDepth;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout settingSection;

  @NonNull
  public final Spinner spinnerAvailablePrinters;

  @NonNull
  public final Spinner spinnerConnectionType;

  @NonNull
  public final Spinner spinnerPrinterModels;

  @NonNull
  public final Spinner spnrVendorType;

  /**
   * tiCharsPerLine is the TextInputLayout wrapper that shows the range error. The text field inside
   * it is edtCharsPerLine; tiPrintGreyDepth and edtPrintGreyDepth follow the same split.
   */
  @NonNull
  public final TextInputLayout tiCharsPerLine;

  @NonNull
  public final TextInputLayout tiPrintGreyDepth;

  @NonNull
  public final TextView tvPairBluNote;

  @NonNull
  public final TextView txtConnectionTypeNoPrinters;

  /**
   * Arguments are positional: the root first, then the views in alphabetical order of id, the same
   * order as the call in bind. Swapping two of the same type, such as the four Spinners, still
   * compiles but binds the wrong fields.
   */
  private FragmentPrinterSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBody, @NonNull MaterialButton btnPrintTestPage,
      @NonNull MaterialButton btnRefresh, @NonNull MaterialButton btnSavePrinterSettings,
      @NonNull LinearLayout cmpPrinterModels, @NonNull LinearLayout connectionTypeLayout,
      @NonNull TextInputEditText edtCharsPerLine, @NonNull TextInputEditText edtPrintGreyDepth,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout settingSection,
      @NonNull Spinner spinnerAvailablePrinters, @NonNull Spinner spinnerConnectionType,
      @NonNull Spinner spinnerPrinterModels, @NonNull Spinner spnrVendorType,
      @NonNull TextInputLayout tiCharsPerLine, @NonNull TextInputLayout tiPrintGreyDepth,
      @NonNull TextView tvPairBluNote, @NonNull TextView txtConnectionTypeNoPrinters) {
    this.rootView = rootView;
    this.btnBody = btnBody;
    this.btnPrintTestPage = btnPrintTestPage;
    this.btnRefresh = btnRefresh;
    this.btnSavePrinterSettings = btnSavePrinterSettings;
    this.cmpPrinterModels = cmpPrinterModels;
    this.connectionTypeLayout = connectionTypeLayout;
    this.edtCharsPerLine = edtCharsPerLine;
    this.edtPrintGreyDepth = edtPrintGreyDepth;
    this.progressBar = progressBar;
    this.settingSection = settingSection;
    this.spinnerAvailablePrinters = spinnerAvailablePrinters;
    this.spinnerConnectionType = spinnerConnectionType;
    this.spinnerPrinterModels = spinnerPrinterModels;
    this.spnrVendorType = spnrVendorType;
    this.tiCharsPerLine = tiCharsPerLine;
    this.tiPrintGreyDepth = tiPrintGreyDepth;
    this.tvPairBluNote = tvPairBluNote;
    this.txtConnectionTypeNoPrinters = txtConnectionTypeNoPrinters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object passed to bind, or the tree that inflate created.
    return rootView;
  }

  @NonNull
  public static FragmentPrinterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is returned unattached, and the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the printer settings layout and binds it. The result is attached to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentPrinterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root; with true it would return the
    // parent, and bind would search the wrong tree. A non-null parent is still used for the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_printer_settings, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinterSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break leaves this block past the return statement, with id still holding the lookup
    // that failed.
    missingId: {
      // Lookups run in alphabetical order of id, so when several views are missing, only the first
      // of them in that order is reported.
      id = R.id.btnBody;
      // The generic result is cast to the declared type, so a view that exists under this id with
      // another class throws ClassCastException rather than the missing-view error.
      LinearLayout btnBody = ViewBindings.findChildViewById(rootView, id);
      if (btnBody == null) {
        break missingId;
      }

      id = R.id.btnPrintTestPage;
      MaterialButton btnPrintTestPage = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintTestPage == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSavePrinterSettings;
      MaterialButton btnSavePrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePrinterSettings == null) {
        break missingId;
      }

      id = R.id.cmpPrinterModels;
      LinearLayout cmpPrinterModels = ViewBindings.findChildViewById(rootView, id);
      if (cmpPrinterModels == null) {
        break missingId;
      }

      id = R.id.connectionTypeLayout;
      LinearLayout connectionTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionTypeLayout == null) {
        break missingId;
      }

      id = R.id.edtCharsPerLine;
      TextInputEditText edtCharsPerLine = ViewBindings.findChildViewById(rootView, id);
      if (edtCharsPerLine == null) {
        break missingId;
      }

      id = R.id.edtPrintGreyDepth;
      TextInputEditText edtPrintGreyDepth = ViewBindings.findChildViewById(rootView, id);
      if (edtPrintGreyDepth == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.settingSection;
      LinearLayout settingSection = ViewBindings.findChildViewById(rootView, id);
      if (settingSection == null) {
        break missingId;
      }

      id = R.id.spinnerAvailablePrinters;
      Spinner spinnerAvailablePrinters = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAvailablePrinters == null) {
        break missingId;
      }

      id = R.id.spinnerConnectionType;
      Spinner spinnerConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerConnectionType == null) {
        break missingId;
      }

      id = R.id.spinnerPrinterModels;
      Spinner spinnerPrinterModels = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrinterModels == null) {
        break missingId;
      }

      id = R.id.spnrVendorType;
      Spinner spnrVendorType = ViewBindings.findChildViewById(rootView, id);
      if (spnrVendorType == null) {
        break missingId;
      }

      id = R.id.tiCharsPerLine;
      TextInputLayout tiCharsPerLine = ViewBindings.findChildViewById(rootView, id);
      if (tiCharsPerLine == null) {
        break missingId;
      }

      id = R.id.tiPrintGreyDepth;
      TextInputLayout tiPrintGreyDepth = ViewBindings.findChildViewById(rootView, id);
      if (tiPrintGreyDepth == null) {
        break missingId;
      }

      id = R.id.tvPairBluNote;
      TextView tvPairBluNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPairBluNote == null) {
        break missingId;
      }

      id = R.id.txtConnectionTypeNoPrinters;
      TextView txtConnectionTypeNoPrinters = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectionTypeNoPrinters == null) {
        break missingId;
      }

      return new FragmentPrinterSettingsBinding((LinearLayout) rootView, btnBody, btnPrintTestPage,
          btnRefresh, btnSavePrinterSettings, cmpPrinterModels, connectionTypeLayout,
          edtCharsPerLine, edtPrintGreyDepth, progressBar, settingSection, spinnerAvailablePrinters,
          spinnerConnectionType, spinnerPrinterModels, spnrVendorType, tiCharsPerLine,
          tiPrintGreyDepth, tvPairBluNote, txtConnectionTypeNoPrinters);
    }
    // Example: if tvPairBluNote is absent, id holds R.id.tvPairBluNote and the name resolves to
    // "com.talnerix.apps.superwrapper:id/tvPairBluNote", in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
