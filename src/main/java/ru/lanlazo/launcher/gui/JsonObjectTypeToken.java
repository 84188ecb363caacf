package ru.lanlazo.launcher.gui;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * The subclass captures JsonObject as a generic type for Gson.
 */
class JsonObjectTypeToken extends TypeToken<JsonObject> {
  JsonObjectTypeToken() {
  }
}
