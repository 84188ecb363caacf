package ru.lanlazo.launcher.obf;

/** Marks names that obfuscation keeps; nothing reads it at run time. */
public @interface ObfuscationIgnore {
}
