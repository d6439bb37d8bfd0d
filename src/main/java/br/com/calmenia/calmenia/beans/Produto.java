/*
 * A product bean that crosses Parcels as a single JSON string. writeToParcel serializes the whole
 * object with Gson. CREATOR calls the protected constructor, which parses that string back with
 * Gson and copies each field. Both sides must therefore agree on exactly one string per product.
 */
package br.com.calmenia.calmenia.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class Produto implements Parcelable {

    private String id;
    private String nome;
    private String descricao;
    private double valor;
    private String imagem;
    private CategoriaProduto categoria;

    /**
     * This no-argument constructor lets tests build products in code and fill them through the
     * setters.
     */
    public Produto() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public CategoriaProduto getCategoria() {
        return categoria;
    }

    public void setCategoria(CategoriaProduto categoria) {
        this.categoria = categoria;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field, including categoria, goes into one string, and flags is ignored.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * The Parcelable contract requires CREATOR for reading. ProdutosActivityTest uses it through
     * createTypedArrayList.
     */
    public static final Parcelable.Creator<Produto> CREATOR = new Parcelable.Creator<Produto>() {
        public Produto createFromParcel(Parcel in) {
            return new Produto(in);
        }

        public Produto[] newArray(int size) {
            return new Produto[size];
        }
    };

    protected Produto(Parcel in) {
        // Reads exactly the one string that writeToParcel wrote. A constructor cannot replace this
        // object, so the fields of the parsed copy are copied across one by one.
        Produto aux = new Gson().fromJson(in.readString(), Produto.class);
        id = aux.getId();
        nome = aux.getNome();
        descricao = aux.getDescricao();
        valor = aux.getValor();
        imagem = aux.getImagem();
        categoria = aux.getCategoria();
    }
}
