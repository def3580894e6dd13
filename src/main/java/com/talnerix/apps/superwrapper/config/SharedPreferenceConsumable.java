/*
 * Gives settings subclasses Kotlin property delegates that each map one property to one key, plus
 * an abstract getJson for exporting their values. The preferences object is looked up once in the
 * constructor and kept for the instance's life. Each delegate reads it again on every get instead
 * of caching a value, and each set writes a single key through apply.
 */
package com.talnerix.apps.superwrapper.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Base of the settings classes. Every delegate reads and writes one shared preferences file, so
 * all settings objects built on the same context see each other's values.
 */
public abstract class SharedPreferenceConsumable {
  private static final String PREFERENCES_NAME = "superwrapper_settings";

  protected final Context context;

  private final SharedPreferences preferences;

  public SharedPreferenceConsumable(Context context) {
    this.context = context;
    // MODE_PRIVATE limits the file to this app. Repeated lookups by the same name within one
    // process return the same SharedPreferences object.
    this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  public abstract JSONObject getJson();

  protected ReadWriteProperty<Object, String> stringPref(String key, String defaultValue) {
    return new ReadWriteProperty<Object, String>() {
      @Override
      public String getValue(Object thisRef, @NotNull KProperty<?> property) {
        // defaultValue is returned only when the key is absent. A value stored under this key with
        // another type throws ClassCastException.
        return preferences.getString(key, defaultValue);
      }

      @Override
      public void setValue(Object thisRef, @NotNull KProperty<?> property, String value) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // get right after a set already sees the new value. A null value removes the key, so the
        // next get returns defaultValue.
        preferences.edit().putString(key, value).apply();
      }
    };
  }

  protected ReadWriteProperty<Object, Integer> intPref(String key, int defaultValue) {
    return new ReadWriteProperty<Object, Integer>() {
      @Override
      public Integer getValue(Object thisRef, @NotNull KProperty<?> property) {
        return preferences.getInt(key, defaultValue);
      }

      @Override
      public void setValue(Object thisRef, @NotNull KProperty<?> property, Integer value) {
        // value is unboxed for putInt, so it must not be null.
        preferences.edit().putInt(key, value).apply();
      }
    };
  }

  protected ReadWriteProperty<Object, Boolean> booleanPref(String key, boolean defaultValue) {
    return new ReadWriteProperty<Object, Boolean>() {
      @Override
      public Boolean getValue(Object thisRef, @NotNull KProperty<?> property) {
        return preferences.getBoolean(key, defaultValue);
      }

      @Override
      public void setValue(Object thisRef, @NotNull KProperty<?> property, Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
      }
    };
  }
}
