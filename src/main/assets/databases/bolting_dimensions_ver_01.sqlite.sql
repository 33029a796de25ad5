-- bolting_dimensions_ver_01.sqlite: ASME B16.5 flange bolting. Built by DatabaseHandler on first open.
-- Each size has two rows, inch first and mm second (ORDER BY units); sizes are bare (2, 1-1/2; DN 50).

-- Class 150 and 300: number of bolts, bolt diameter (inch), bolt circle, hole diameter, stud bolt length for raised face, flange OD, flange thickness, heavy hex nut across flats (ASME B18.2.2)
CREATE TABLE boltingsdf150300_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, bolts TEXT, bolt_dia TEXT, bolt_circle TEXT, hole_dia TEXT, stud_length_rf TEXT, flange_od TEXT, flange_tf TEXT, nut_af TEXT);
INSERT INTO boltingsdf150300_dbtable VALUES (1, '2', '50', '150', 'inch', '4', '5/8"', '4.75', '0.75', '3.25', '6.00', '0.69', '1.06');
INSERT INTO boltingsdf150300_dbtable VALUES (2, '2', '50', '150', 'mm', '4', '5/8"', '120.7', '19', '85', '150', '17.5', '27.0');
INSERT INTO boltingsdf150300_dbtable VALUES (3, '4', '100', '150', 'inch', '8', '5/8"', '7.50', '0.75', '3.50', '9.00', '0.88', '1.06');
INSERT INTO boltingsdf150300_dbtable VALUES (4, '4', '100', '150', 'mm', '8', '5/8"', '190.5', '19', '90', '230', '22.3', '27.0');
INSERT INTO boltingsdf150300_dbtable VALUES (5, '2', '50', '300', 'inch', '8', '5/8"', '5.00', '0.75', '3.50', '6.50', '0.81', '1.06');
INSERT INTO boltingsdf150300_dbtable VALUES (6, '2', '50', '300', 'mm', '8', '5/8"', '127.0', '19', '90', '165', '20.7', '27.0');
INSERT INTO boltingsdf150300_dbtable VALUES (7, '4', '100', '300', 'inch', '8', '3/4"', '7.88', '0.88', '4.50', '10.00', '1.19', '1.25');
INSERT INTO boltingsdf150300_dbtable VALUES (8, '4', '100', '300', 'mm', '8', '3/4"', '200.0', '22', '115', '255', '30.2', '31.8');

-- Class 600: number of bolts, bolt diameter (inch), bolt circle, hole diameter, stud bolt length for raised face, flange OD, flange thickness, heavy hex nut across flats (ASME B18.2.2)
CREATE TABLE boltingsdf400above_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, bolts TEXT, bolt_dia TEXT, bolt_circle TEXT, hole_dia TEXT, stud_length_rf TEXT, flange_od TEXT, flange_tf TEXT, nut_af TEXT);
INSERT INTO boltingsdf400above_dbtable VALUES (1, '2', '50', '600', 'inch', '8', '5/8"', '5.00', '0.75', '4.25', '6.50', '1.00', '1.06');
INSERT INTO boltingsdf400above_dbtable VALUES (2, '2', '50', '600', 'mm', '8', '5/8"', '127.0', '19', '110', '165', '25.4', '27.0');
INSERT INTO boltingsdf400above_dbtable VALUES (3, '4', '100', '600', 'inch', '8', '7/8"', '8.50', '1.00', '5.75', '10.75', '1.50', '1.44');
INSERT INTO boltingsdf400above_dbtable VALUES (4, '4', '100', '600', 'mm', '8', '7/8"', '215.9', '25', '145', '275', '38.1', '36.5');

