package app.files

internal open class DefaultTarget {

  /**
   * Neither constructor stores anything.
   */
  constructor()

  /**
   * Construct [DefaultTarget]
   *
   * @param size not used
   */
  constructor(size: Int)
}
