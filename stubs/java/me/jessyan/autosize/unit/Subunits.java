// Stand-in for AutoSize's secondary unit choice.
package me.jessyan.autosize.unit;

public enum Subunits { NONE, PT, IN, MM }
