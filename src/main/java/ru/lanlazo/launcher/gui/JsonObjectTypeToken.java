package ru.lanlazo.launcher.gui;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * The subclass captures JsonObject as a generic type for Gson; the FXRun argument is not used.
 */
class JsonObjectTypeToken extends TypeToken<JsonObject> {
  JsonObjectTypeToken(FXRun fxRun) {
  }
}
