/*
 * Receives the adapter position of a tapped list row, which can be NO_POSITION.
 */
package com.ixlerel.dev637521.app847529;

public interface ItemClickListener {
    void onItemClick(int position);
}
