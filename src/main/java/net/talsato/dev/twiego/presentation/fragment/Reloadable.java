package net.talsato.dev.twiego.presentation.fragment;

/**
 * 表示を更新するメソッドを提供する Interface.
 */
interface Reloadable {

  /**
   * 表示を更新する.
   */
  void reload();
}
