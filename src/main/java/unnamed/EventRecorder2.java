/*
 * Holds a public lastUpdated timestamp and a set of recording methods that each take a scenario
 * id. Every method body is empty, so calls have no effect and never change lastUpdated.
 */
package unnamed;

public class EventRecorder2 {
     public long lastUpdated;

      public void recordStart(String scenarioId) {
     }

      public void recordPause(String scenarioId) {
     }

       public void recordFinish(String scenarioId) {
      }

       public void recordAction(String scenarioId) {
      }

       public void recordDownload(String scenarioId) {
     }

       public void recordInstall(String scenarioId) {
     }

       public void recordOpen(String scenarioId) {
      }

      public void recordHover(String scenarioId) {
     }

       public void test03(String scenarioId) {
     }

      public void recordBid(String scenarioId) {
     }

      public void recordImpression(String scenarioId) {
     }

}
