/*
 * Holds a product category (id, description, image URL, product type and a list of
 * ConfigAdicionais) and builds it from a Parse object. To pass through an Android Parcel it is
 * written as one Gson JSON string, and the protected constructor parses that string back and
 * copies each field. Equality and hash depend on the id alone, so two categories loaded separately
 * with the same id match in collections.
 */
package br.com.calmenia.calmenia.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoriaProduto implements Parcelable {

    private String id;
    private String descricao;
    private String imagem;
    private TipoProduto tipoProduto;
    /**
     * Null unless the Parse object carried configAdicionais; when filled, kept in the natural
     * order of ConfigAdicionais.
     */
    private List<ConfigAdicionais> configAdicionais;

    public CategoriaProduto() {
    }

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

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public TipoProduto getTipoProduto() {
        return tipoProduto;
    }

    public void setTipoProduto(TipoProduto tipoProduto) {
        this.tipoProduto = tipoProduto;
    }

    public List<ConfigAdicionais> getConfigAdicionais() {
        return configAdicionais;
    }

    public void setConfigAdicionais(List<ConfigAdicionais> configAdicionais) {
        this.configAdicionais = configAdicionais;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Gson gson = new Gson();
        // The whole object, nested tipoProduto and configAdicionais included, goes out as a single
        // string; flags are ignored.
        dest.writeString(gson.toJson(this));
    }

    public static final Parcelable.Creator<CategoriaProduto> CREATOR =
            new Parcelable.Creator<CategoriaProduto>() {
                public CategoriaProduto createFromParcel(Parcel in) {
                    return new CategoriaProduto(in);
                }

                public CategoriaProduto[] newArray(int size) {
                    return new CategoriaProduto[size];
                }
            }
    ;

    @Override
    public boolean equals(Object o) {
        // Equal when both ids are null or both are equal strings; description and the other fields
        // do not count. Example: two categories with id abc and different descriptions compare
        // equal.
        boolean result = true;
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                CategoriaProduto that = (CategoriaProduto) o;
                if (id != null) {
                    result = id.equals(that.id);
                } else if (that.id != null) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Zero for a null id keeps the hash consistent with equals, where two null ids match.
        return id != null ? id.hashCode() : 0;
    }

    protected CategoriaProduto(Parcel in) {
        // Reads the single string written by writeToParcel, so both sides must use the same JSON
        // form; the temporary instance only carries Gson's result into these fields.
        Gson gson = new Gson();
        CategoriaProduto aux = gson.fromJson(in.readString(), CategoriaProduto.class);

        id = aux.getId();
        descricao = aux.getDescricao();
        imagem = aux.getImagem();
        tipoProduto = aux.getTipoProduto();
        configAdicionais = aux.getConfigAdicionais();
    }

    public static CategoriaProduto getInstance(ParseObject object) {
        CategoriaProduto categoriaProduto = new CategoriaProduto();
        // The id is always copied; every other field is set only when description is present, so a
        // Parse object without it yields a category holding just an id.
        categoriaProduto.setId(object.getObjectId());
        if (object.containsKey("description")) {
            categoriaProduto.setDescricao(object.getString("description"));
            if (object.containsKey("android")) {
                // The image is the URL of the Parse file stored under android, not the file data.
                categoriaProduto.setImagem(object.getParseFile("android").getUrl());
            }
            if (object.containsKey("productType")) {
                TipoProduto tipoProduto = TipoProduto.getInstance(object.getParseObject("productType"));
                categoriaProduto.setTipoProduto(tipoProduto);
            }
            if (object.containsKey("configAdicionais")) {
                List<ParseObject> parseObjects = object.getList("configAdicionais");
                List<ConfigAdicionais> configAdicionaisList = new ArrayList<>();
                for (int i = 0; i < parseObjects.size(); i++) {
                    ConfigAdicionais configAdicionais = ConfigAdicionais.getInstance(parseObjects.get(i));
                    configAdicionaisList.add(configAdicionais);
                }
                // Sorted by natural ordering, which needs ConfigAdicionais to be Comparable; the
                // order of the Parse list is not kept.
                Collections.sort(configAdicionaisList);
                categoriaProduto.setConfigAdicionais(configAdicionaisList);
            }
        }
        return categoriaProduto;
    }
}
