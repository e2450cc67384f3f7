package com.elrolix.hide.vault.photolock.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a file into a sibling named "<name>.fenc" and decrypts it back. The encrypted layout is
 * the AES/CBC/PKCS5Padding ciphertext, then the 8-byte salt, then the 16-byte IV.
 */
public class MyData {

    private File file;
    private String password;
    /**
     * Encrypt and decrypt must both use this transformation. The 16-byte IV read back in decrypt
     * matches the AES block size used by CBC.
     */
    private static final String ALGO_VIDEO_ENCRYPTOR  = "AES/CBC/PKCS5Padding";


    public MyData(File file, String password) {
        this.file = file;
        this.password = password;
    }
    void setFile(File file) {
        this.file = file;
    }


    private File getFile() {
        return file;
    }


    void setPassword(String password) {
        this.password = password;
    }


    String getPassword() {
        return password;
    }


    /**
     * Writes the encrypted copy next to the source and leaves the source untouched. Returns false
     * when the file or password is missing or the copy could not be written. An existing ".fenc"
     * file of the same name is overwritten.
     */
    public boolean encrypt() {

        //Returning false if either the file or password are missing and hence encryption not possible
        if (((file != null) && file.exists() && (password != null)) == false) {
            return false;
        }

            //Object to read file
            try {
                FileInputStream fIn = new FileInputStream(file);
                Cipher cipher;
                Key secretKey;
                SecureRandom random = new SecureRandom();
                //Creating a new salt to use for secure key generation
                byte[] salt = new byte[8];
                // A fresh random salt per file makes the same password give a different key for
                // every file. It is stored in the output so decrypt can rebuild the key.
                random.nextBytes(salt);
                //Making a secure key from the password and salt
                SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                // The 65536 iterations and 256-bit length must match decrypt exactly, or the
                // derived key differs.
                KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 65536, 256);
                SecretKey derivedKey = factory.generateSecret(spec);
                // The raw PBKDF2 bytes are rewrapped as an AES key so the AES cipher accepts them.
                secretKey = new SecretKeySpec(derivedKey.getEncoded(), "AES");
                // No IV is passed to init, so the provider picks a random one. It is read back
                // after init and appended to the file.
                cipher = Cipher.getInstance(ALGO_VIDEO_ENCRYPTOR);
                // Initialises the cipher for the encryption process
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                //Retreiving the intialisation vector from the cipher object
                final byte[] iv = cipher.getParameters().getParameterSpec(IvParameterSpec.class).getIV();
                //Creating an object to write the encrypted data into a new encrypted file
                FileOutputStream fOut = new FileOutputStream(file.getParent()+"/"+file.getName() + ".fenc");
                //Buffer to read the file in small portions
                byte[] ibuf = new byte[64];
                int len = 0;
                //Encrypt the data and store it in the new encrypted file
                while ((len = fIn.read(ibuf)) != -1) {
                    // update may return null, or fewer bytes than were read, while it holds a
                    // partial 16-byte block.
                    byte[] obuf = cipher.update(ibuf, 0, len);
                    if (obuf != null) {
                        fOut.write(obuf);
                    }
                }
                //flush out any remaining data due to the presence of block ciphers
                byte[] obuf = cipher.doFinal();
                // PKCS5 padding always grows the data by 1 to 16 bytes, up to the next multiple of
                // 16. For example, 100 bytes become 112 and 32 bytes become 48.
                if (obuf != null) {
                    fOut.write(obuf);
                }
                fIn.close();
                fOut.flush();
                //append salt and IV at the end of the file
                fOut.write(salt);
                // The order is salt, then IV. Decrypt reads the last 24 bytes as 8 salt bytes
                // followed by 16 IV bytes.
                fOut.write(iv);
                fOut.close();
                return true;
            }catch (NoSuchAlgorithmException e) {
                Log.e("TAG", "encrypt:11 "+e.getMessage() );
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                Log.e("TAG", "encrypt:22 "+e.getMessage() );
                e.printStackTrace();
            } catch (InvalidKeySpecException e) {
                Log.e("TAG", "encrypt:33 "+e.getMessage() );
                e.printStackTrace();
            } catch (BadPaddingException e) {
                Log.e("TAG", "encrypt:44 "+e.getMessage() );
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                Log.e("TAG", "encrypt:55 "+e.getMessage() );
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                Log.e("TAG", "encrypt:66 "+e.getMessage() );
                e.printStackTrace();
            } catch (InvalidParameterSpecException e) {
                Log.e("TAG", "encrypt:77 "+e.getMessage() );
                e.printStackTrace();
            } catch (IOException e) {
                Log.e("TAG", "encrypt:88 "+e.getMessage() );
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                Log.e("TAG", "encrypt:99 "+e.getMessage() );
                e.printStackTrace();
            }



        return false;
    }

    /**
     * Decrypts "<name>.fenc" into "<name>" in the same folder. Exactly five characters are cut
     * from the name, so it must end in ".fenc". The file is briefly truncated to drop its 24-byte
     * trailer, and the trailer is written back afterwards. Returns false when a step after the
     * truncation fails, the final block included, which is how a wrong password usually shows up;
     * no decrypted file is then left behind.
     */
    public boolean decrypt() throws Exception {
        //Returning false if either the file or password are missing and hence decryption not possible
        if (((file != null) && file.exists() && (password != null)) == false) {
            return false;
        }
        RandomAccessFile raf;
            //Object to read file as an random access file
            raf = new RandomAccessFile(file, "rw");
            Cipher cipher;
            SecretKey secretKey;
            //Creating byte arrays for storing the salt and iv values.
            final byte[] salt = new byte[8];
            final byte[] iv = new byte[16];
            //Reading the salt and IV from the end of the file
            raf.seek(file.length() - salt.length - iv.length);
            raf.read(salt, 0, salt.length);
            raf.seek(file.length() - iv.length);
            raf.read(iv, 0, iv.length);
            //Removing the salt and IV from the end of the file.
            raf.setLength(file.length() - salt.length - iv.length);
            FileInputStream fIn = null;
            FileOutputStream fOut = null;
            //Removing the file extension from the new decrypted file
            File decrypted = new File(file.getParent()+"/"+file.getName().substring(0,file.getName().length() - 5));
            try {
                //Creating appropriate secureKey from the prvided password and salt
                SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 65536, 256);
                SecretKey derivedKey = factory.generateSecret(spec);
                secretKey = new SecretKeySpec(derivedKey.getEncoded(), "AES");
                //Creating a cipher object to perform decryption with the same parameters as in encryption
                cipher = Cipher.getInstance(ALGO_VIDEO_ENCRYPTOR);
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
                // The stream is opened after truncation, so it sees only the ciphertext and the
                // trailer never reaches the cipher.
                fIn = new FileInputStream(file);
                fOut = new FileOutputStream(decrypted);
                //Creating a buffer to read the file in small parts
                byte[] ibuf = new byte[64];
                int len = 0;
                //Looping and decrypting the file and writing the decrypted data to a new file
                while ((len = fIn.read(ibuf)) != -1) {
                    byte[] obuf = cipher.update(ibuf, 0, len);
                    if (obuf != null) {
                        fOut.write(obuf);
                    }
                }
                // Padding is checked here, so a wrong key normally fails at this call rather than
                // in update.
                byte[] obuf = cipher.doFinal();
                if (obuf != null) {
                    fOut.write(obuf);
                }
            }catch (Exception e){
                // The half-written decrypted file goes.
                if (fIn != null) fIn.close();
                if (fOut != null) {
                    fOut.close();
                    decrypted.delete();
                }
                //Returning the salt and IV back to the end of the file
                raf.seek(file.length());
                // The file is still truncated, so its current length is the trailer offset.
                // Writing the salt and then the IV restores the original layout.
                raf.write(salt);
                raf.seek(file.length());
                raf.write(iv);
                raf.close();

                return false;
            }


            // This is the same restore as the failure path, so the ".fenc" file keeps its trailer
            // and can be decrypted again.
            raf.seek(file.length());
            raf.write(salt);
            raf.seek(file.length());
            raf.write(iv);
            raf.close();

            fIn.close();
            fOut.flush();
            fOut.close();


        return true;
    }

   }
