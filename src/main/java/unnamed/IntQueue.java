/*
 * Provides a first-in, first-out queue of ints on a singly linked list. head is the newest node,
 * tail the oldest, and links run from older to newer. enqueue links after head and dequeue takes
 * from tail, so values come out in insertion order; nothing is synchronized.
 */
package unnamed;

import java.util.NoSuchElementException;

class IntQueue {
    private Node head;
    private Node tail;

    void enqueue(int value) {
        Node node = new Node(value);
        if (head != null)
            Node.setNext(head, node);

        head = node;
        if (tail == null)
            tail = node;
    }

    boolean isEmpty() {
        return tail == null;
    }

    int dequeue() {
        Node node = tail;
        if (node == null)
            throw new NoSuchElementException();

        int value = Node.getValue(node);
        // When the last node leaves, head is cleared too, so isEmpty and the next enqueue see a
        // consistent empty list.
        tail = Node.getNext(tail);
        if (tail == null)
            head = null;

        return value;
    }

    private static class Node {
        private Node next;
        private int value;

        private Node(int value) {
            this.value = value;
        }

        static Node getNext(Node node) {
            return node.next;
        }

        static int getValue(Node node) {
            return node.value;
        }

        static Node setNext(Node node, Node next) {
            return node.next = next;
        }
    }
}
