/*
 * Builds an additional-option entry from a Parse object and orders entries by their "order" value
 * through compareTo. The id always comes from the objectId, while descricao and ordem are read
 * only when "description" is present.
 */
package br.com.calmenia.calmenia.beans;

import com.parse.ParseObject;

public class ConfigAdicionais implements Comparable<ConfigAdicionais> {

    private String id;
    private String descricao;
    private int ordem;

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

    public int getOrdem() {
        return ordem;
    }

    public void setOrdem(int ordem) {
        this.ordem = ordem;
    }

    public static ConfigAdicionais getInstance(ParseObject object) {
        ConfigAdicionais configAdicionais = new ConfigAdicionais();
        configAdicionais.setId(object.getObjectId());
        // "order" is read only alongside "description". An object without a description keeps
        // descricao null and ordem 0, so it sorts as order 0.
        if (object.containsKey("description")) {
            configAdicionais.setDescricao(object.getString("description"));
            configAdicionais.setOrdem(object.getInt("order"));
        }
        return configAdicionais;
    }

    @Override
    public int compareTo(ConfigAdicionais outra) {
        // Integer.compare cannot overflow the way subtraction could. For example, ordem 1 against
        // 2 gives a negative result, which puts "Queijo" (1) before "Molho" (2) in
        // CategoriaProdutoTest.
        return Integer.compare(ordem, outra.ordem);
    }
}
