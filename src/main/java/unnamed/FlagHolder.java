/*
 * Holds one string flag behind a getter and setter, plus a public long field. Every other method
 * takes a string and has an empty body, so calling it changes nothing.
 */
package unnamed;

public class FlagHolder {

    String flag;
    public long aucj;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void sblv(String flag) {

    }

    public void mfbe(String flag) {

    }

    public void jhmi(String flag) {

    }

    public void iktz(String flag) {

    }

    public void dvrc(String flag) {

    }

    public void test03(String flag){

    }
    public void ykow(String flag){

    }

    public void mpih(String flag){

    }

    public void cjql(String flag){

    }

    public void kekd(String flag){

    }

    public void tujc(String flag) {

    }
}
