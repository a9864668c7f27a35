package com.quarira.transkey.option;

/**
 * Marks a keypad view that is built from the keypad options (KeypadViewPopover).
 */
public interface ITransKeyOption {
}
