/*
 * Keeps two shared flags in one lazily created instance, and both start false. The adapter tests
 * show their effect: fotoCardapio picks the row layout with a photo, and hasSale false hides the
 * add button.
 */
package br.com.calmenia.calmenia.beans;

public class Empresa {

    private static Empresa empresa;
    private boolean fotoCardapio;
    private boolean hasSale;

    public static Empresa getInstance() {
        if (empresa == null) {
            empresa = new Empresa();
        }
        return empresa;
    }

    public boolean isFotoCardapio() {
        return fotoCardapio;
    }

    public void setFotoCardapio(boolean fotoCardapio) {
        this.fotoCardapio = fotoCardapio;
    }

    public boolean isHasSale() {
        return hasSale;
    }

    public void setHasSale(boolean hasSale) {
        this.hasSale = hasSale;
    }
}
