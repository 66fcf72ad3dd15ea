/*
 * Doubly linked list node that pairs a ViewportState with an Overlay.
 */
package physics2;

import bodies.ViewportState;

public class BodyNode {
    public ViewportState body = null;
    public Overlay node = null;
    public BodyNode prev = null;
    public BodyNode next = null;
}
