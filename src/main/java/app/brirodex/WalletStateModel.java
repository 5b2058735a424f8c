package app.brirodex;

/** The wallet screen's row handler for its transaction list; the rows have no actions. */
public final class WalletStateModel {
}
