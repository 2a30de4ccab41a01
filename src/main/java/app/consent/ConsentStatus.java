package app.consent;

/**
 * Where a consent setting came from, as ConsentSettings records it; code is the character it writes for the status.
 */
public enum ConsentStatus {
  UNSET('-'),
  API('0'),
  MANIFEST('1'),
  TCF('2'),
  INITIALIZATION('3');

  public final char code;

  ConsentStatus(char code) {
    this.code = code;
  }
}
