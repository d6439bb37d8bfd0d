/*
 * Holds one shared comanda id in a lazily created single instance. The id stays null until setId
 * is called.
 */
package br.com.calmenia.calmenia.beans;

public class Comanda {

    private static Comanda comanda;
    private String id;

    public static Comanda getInstance() {
        if (comanda == null) {
            comanda = new Comanda();
        }
        return comanda;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
