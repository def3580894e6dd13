package com.talnerix.apps.superwrapper.view.settingdialog;

import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettingController;
import com.talnerix.apps.superwrapper.service.generalSettings.config.GeneralSettings;
import com.talnerix.apps.superwrapper.service.webinterface.WebViewWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills three fields of a SettingDialogFragment that already exists and never constructs one.
 * The dialog calls the component's inject in onCreate, before it reads the general settings.
 */
public final class SettingDialogFragment_MembersInjector implements MembersInjector<SettingDialogFragment> {
  private final Provider<WebViewWrapper> webViewWrapperProvider;

  private final Provider<GeneralSettingController> generalSettingControllerProvider;

  private final Provider<GeneralSettings> generalSettingsProvider;

  public SettingDialogFragment_MembersInjector(Provider<WebViewWrapper> webViewWrapperProvider,
      Provider<GeneralSettingController> generalSettingControllerProvider,
      Provider<GeneralSettings> generalSettingsProvider) {
    this.webViewWrapperProvider = webViewWrapperProvider;
    this.generalSettingControllerProvider = generalSettingControllerProvider;
    this.generalSettingsProvider = generalSettingsProvider;
  }

  public static MembersInjector<SettingDialogFragment> create(
      Provider<WebViewWrapper> webViewWrapperProvider,
      Provider<GeneralSettingController> generalSettingControllerProvider,
      Provider<GeneralSettings> generalSettingsProvider) {
    return new SettingDialogFragment_MembersInjector(webViewWrapperProvider, generalSettingControllerProvider, generalSettingsProvider);
  }

  @Override
  public void injectMembers(SettingDialogFragment instance) {
    // Same order as the component's injectSettingDialogFragment. If a provider throws, the fields
    // after it keep their previous values.
    injectWebViewWrapper(instance, webViewWrapperProvider.get());
    injectGeneralSettingController(instance, generalSettingControllerProvider.get());
    injectGeneralSettings(instance, generalSettingsProvider.get());
  }

  public static void injectWebViewWrapper(SettingDialogFragment instance,
      WebViewWrapper webViewWrapper) {
    instance.webViewWrapper = webViewWrapper;
  }

  public static void injectGeneralSettingController(SettingDialogFragment instance,
      GeneralSettingController generalSettingController) {
    instance.generalSettingController = generalSettingController;
  }

  /**
   * The same GeneralSettings instance the WebViewWrapper reads its URL from, so a change saved in
   * the general screen is seen here on close.
   */
  public static void injectGeneralSettings(SettingDialogFragment instance,
      GeneralSettings generalSettings) {
    instance.generalSettings = generalSettings;
  }
}
