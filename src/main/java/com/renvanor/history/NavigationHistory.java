/*
 * Back and forward history of tree paths kept as two independent stacks; no method moves a path
 * between them, so any transfer is left to the caller.
 */
package com.renvanor.history;

import java.util.Stack;

import javax.swing.tree.TreePath;

public final class NavigationHistory {

  private Stack<TreePath> backStack;
  private Stack<TreePath> forwardStack;

  public final void clear() {
    backStack.clear();
    forwardStack.clear();
  }

  public final void pushBack( TreePath path ) {
    backStack.push( path );
  }

  public final void pushForward( TreePath path ) {
    forwardStack.push( path );
  }

  public final boolean hasBack() {
    return !backStack.isEmpty();
  }

  /**
   * Stack.pop throws EmptyStackException on an empty stack, so check hasBack first; popForward
   * likewise needs hasForward.
   */
  public final TreePath popBack() {
    return backStack.pop();
  }

  public final boolean hasForward() {
    return !forwardStack.isEmpty();
  }

  public final TreePath popForward() {
    return forwardStack.pop();
  }

  public NavigationHistory() {
    super();
    backStack = new Stack<TreePath>();
    forwardStack = new Stack<TreePath>();
  }

}
