/*
 * Stateless type; CastSessionProvider passes a fresh instance to each ReceiverSession.
 */
package ads.core;

public class CastSessionFactory {
  public CastSessionFactory() {}
}
