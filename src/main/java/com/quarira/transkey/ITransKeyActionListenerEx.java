package com.quarira.transkey;

/**
 * Each change of the secure keypad's input, without its content:
 * 0 when a key was added, 1 when the last key was removed.
 */
public interface ITransKeyActionListenerEx {
    void input(int type);
}
