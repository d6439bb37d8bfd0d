/*
 * Builds a product type from a Parse object. The id is always taken from the objectId, and
 * descricao is set only when the object has a "description" key, otherwise it stays null.
 */
package br.com.calmenia.calmenia.beans;

import com.parse.ParseObject;

public class TipoProduto {

    private String id;
    private String descricao;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public static TipoProduto getInstance(ParseObject object) {
        TipoProduto tipoProduto = new TipoProduto();
        tipoProduto.setId(object.getObjectId());
        // Without this key, descricao keeps its default of null.
        if (object.containsKey("description")) {
            tipoProduto.setDescricao(object.getString("description"));
        }
        return tipoProduto;
    }
}
