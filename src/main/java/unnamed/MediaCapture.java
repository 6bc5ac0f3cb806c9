/*
 * Declares a counter and eleven single-string methods, all with empty bodies, so every call
 * returns without any effect.
 */
package unnamed;

class MediaCapture {
    public long counter;

    public void startCapture(String arg){
    }

    public void rewindCapture(String arg){
    }

    public void pauseCapture(String arg){
    }

    public void resumeCapture(String arg){
    }

    public void flushCapture(String arg){
    }

    public void seekCapture(String arg){
    }

    public void readCapture(String arg){
    }

    public void test03(String arg){
    }

    public void writeCapture(String arg){
    }

    public void openCapture(String arg){
    }

    public void closeCapture(String arg){
    }
}
